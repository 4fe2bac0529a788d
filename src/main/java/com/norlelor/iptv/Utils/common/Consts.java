/*
 * Shared constants: build flags, delay values, and string keys for bundle extras and stored
 * preferences, grouped in nested interfaces whose fields are implicitly public static final.
 */
package com.norlelor.iptv.Utils.common;

public class Consts {
    public final static boolean IS_DEBUGGABLE = true;
    public static final boolean IS_ENCRYPT_ENABLED = false;
    public static final boolean IS_ANALYTICS_ENABLE = true;
    public static final String MAC_ADDRESS = "mac_address";

    public interface Other {
        int PLAYER_CONTROLLER_VIEW_DELAY = 5000;
        int LOADER_VIEW_DELAY = 300;
        int CATEGORY_LOADING_DELAY = 1000;
        int CONTENT_LOADING_DELAY = 1500;
        String SERIES_TYPE = "series";
    }

    /**
     * Keys are matched as exact strings, so writer and reader must use the same constant;
     * SELECTED_TYPE's value keeps its mixed case.
     */
    public interface BundleExtras {
        String POSITION = "position";
        String CATEGORY = "category";
        String SELECTED_MODE = "selected_mode";
        String SELECTED_TYPE = "selected_TYPE";
        String CONTENT = "content";
        String NAME = "name";
        String VIDEO_URL = "video_url";
    }

    public interface ApiTimeout {
        long CONNECTION_TIMEOUT = 200L;
        long READ_TIMEOUT = 200L;
        long WRITE_TIMEOUT = 200L;
    }

    /**
     * Changing a value here makes entries stored under the old string unreachable through this
     * constant.
     */
    public interface SharedPrefs {
        String SELECTED_LANGUAGE_DATA = "selected_language_data";
        String PLAY_LIST_DATA = "play_list_data";
        String SELECTED_PLAYLIST_DATA = "selected_playlist_data";
        String LIVE_CATEGORY_DATA = "live_category_data";
        String VOD_CATEGORY_DATA = "vod_category_data";
        String SERIES_CATEGORY_DATA = "series_category_data";
        String SELECTED_THEME_DATA = "selected_theme_data";
        String LIVE_SORTING_CHANNEL = "live_sorting_channel";
        String LAST_PLAYLIST_POSITION = "LAST_PLAYLIST_POSITION";
    }
}
