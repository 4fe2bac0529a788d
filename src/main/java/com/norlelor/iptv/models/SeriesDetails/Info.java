package com.norlelor.iptv.models.SeriesDetails;

// The info of a series (get_series_info) and of one of its episodes
public class Info {
    /**
     * All fields are Strings, rating included, and stay null when not set, so callers parse and
     * null-check them.
     */
    public String name;
    public String cover;
    public String plot;
    public String rating;
    public String movie_image;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getMovie_image() {
        return movie_image;
    }
}
