/*
 * Holds a season's number and name plus a selection flag, false at first, that setSelected changes
 * and isSelected reads back.
 */
package com.norlelor.iptv.models.SeriesDetails;

public class Season {
    public int season_number;
    public String name;
    public boolean isSelected = false;

    public int getSeason_number() {
        return season_number;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
