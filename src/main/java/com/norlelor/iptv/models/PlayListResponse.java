/*
 * Wraps playlist entries, keeping the caller's list reference rather than a copy.
 */
package com.norlelor.iptv.models;

import java.util.ArrayList;

public class PlayListResponse {
    public ArrayList<PlayListData> playListData;

    public PlayListResponse(ArrayList<PlayListData> playListData) {
        this.playListData = playListData;
    }
}
