/*
 * Holds a single URL string, read back through its getter.
 */
package com.norlelor.iptv.models;

public class Themes {
    public String url;

    public String getUrl() {
        return url;
    }
}
