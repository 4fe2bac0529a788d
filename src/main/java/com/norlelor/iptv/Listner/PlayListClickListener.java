/*
 * Callback interface taking a position and a string naming the click type.
 */
package com.norlelor.iptv.Listner;

public interface PlayListClickListener {
    public void onItemClick(int position, String clickType);
}
