package com.norlelor.iptv.Utils;

public class APIUrls {

    public static final String PLAYLIST_BASE_URL = "https://iptv-portal.example/";
    public static final String PLAYLIST_MY_LIST_URL = PLAYLIST_BASE_URL + "mylist";
}
