/*
 * Three content kinds, each carrying a lower-case plural string in label.
 */
package com.norlelor.iptv.Database;

public enum Type {
    Live("lives"),
    Movie("movies"),
    Series("series");

    public final String label;

    private Type(String label) {
        this.label = label;
    }
}
