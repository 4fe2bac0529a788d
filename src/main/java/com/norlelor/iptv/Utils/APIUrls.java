package com.norlelor.iptv.Utils;

public class APIUrls {

    // Set -Diptv.portal to point the app at another portal (a stand-in on this machine in tests)
    public static final String PLAYLIST_BASE_URL = System.getProperty("iptv.portal", "https://iptv-portal.example/");
    /**
     * This is built once when the class loads, so the portal property must be set before APIUrls
     * is first used.
     */
    public static final String PLAYLIST_MY_LIST_URL = PLAYLIST_BASE_URL + "mylist";
}
