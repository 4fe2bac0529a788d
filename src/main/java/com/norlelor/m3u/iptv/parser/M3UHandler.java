/*
 * Callbacks a parser invokes with the playlist header and each entry.
 */
package com.norlelor.m3u.iptv.parser;

public interface M3UHandler {

    void onReadEXTM3U(M3UHead EXTM3U);

    void onReadEXTINF(M3UItem EXTINF);
}
