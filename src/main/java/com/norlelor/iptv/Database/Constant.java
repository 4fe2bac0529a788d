/*
 * Fixed string constants for section names. The upper-case values name the top-level groups, and
 * "RECENTLY VIEWED" contains a space. The three favourite constants hold mixed-case titles for
 * channels, movies and series.
 */
package com.norlelor.iptv.Database;

public class Constant {
    public static final String ALL = "ALL";
    public static final String FAVORITES = "FAVORITES";
    public static final String MOVIES = "MOVIES";
    public static final String SERIES = "SERIES";
    public static final String LIVES = "LIVES";
    public static final String RECENTLY_VIEWED = "RECENTLY VIEWED";
    public static final String FAVORITES_CHANNELS = "Favorite Channels";
    public static final String FAVORITES_MOVIES = "Favorite Movies";
    public static final String FAVORITES_SERIES = "Favorite Series";
}
