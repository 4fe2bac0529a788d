/*
 * Maps each constant to a table-name string stored in label. Two constants have labels that differ
 * from their names: fav_categories is "live_categories" and fav_streams is "live_streams".
 */
package com.norlelor.iptv.Database;

public enum TableNames {
    Channels_categories("Channels_categories"),
    Channels_streams("Channels_streams"),
    fav_categories("live_categories"),
    fav_streams("live_streams"),
    Movie_categories("Movie_categories"),
    Movie_streams("Movie_streams"),
    series_categories("series_categories"),
    series_streams("series_streams");
    public final String label;

     TableNames(String label) {
        this.label = label;
    }
}
