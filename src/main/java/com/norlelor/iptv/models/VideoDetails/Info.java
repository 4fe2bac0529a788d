/*
 * Holds a video's name, large cover, plot, director and rating as strings, each returned unchanged
 * by its getter, with no setters.
 */
package com.norlelor.iptv.models.VideoDetails;

public class Info {
    public String name;
    public String cover_big;
    public String plot;
    public String director;
    public String rating;

    public String getName() {
        return name;
    }

    public String getCover_big() {
        return cover_big;
    }

    public String getPlot() {
        return plot;
    }

    public String getDirector() {
        return director;
    }

    public String getRating() {
        return rating;
    }
}
