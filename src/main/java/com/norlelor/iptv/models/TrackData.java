/*
 * Links one track inside an ExoPlayer track group to a display name.
 */
package com.norlelor.iptv.models;

import com.google.android.exoplayer2.Tracks;

public class TrackData {
    public Tracks.Group trackGroup;
    public int trackIndex;
    private String trackName;

    public boolean localSelected = false;

    public TrackData(Tracks data, int trackGroup, int trackIndex, String trackName) {
        // Looks up the group by index, so an out-of-range index throws.
        this.trackGroup = data.getGroups().get(trackGroup);
        this.trackIndex = trackIndex;
        this.trackName = trackName;
    }

    public String getName(){
        return trackName;
    }

    public void setName(String name){
        this.trackName = name;
    }
    
    public boolean isSelected(){
        // Reads selection from the stored Tracks snapshot, not from localSelected.
        return trackGroup.isTrackSelected(trackIndex);
    }
}
