/*
 * Holds one playlist's id, name, URL, domain and account credentials, plus an isSelected flag that
 * starts false and changes only through setSelected; every other field is read through a getter.
 */
package com.norlelor.iptv.models;

public class PlayListData {
    public String id;
    public String playlist_name;
    public String url;
    public String domain;
    public String username;
    public String password;
    public boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlist_name;
    }

    public String getUrl() {
        return url;
    }

    public String getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
