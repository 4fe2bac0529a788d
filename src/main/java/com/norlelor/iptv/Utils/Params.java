/*
 * Process-wide shared state: every field is public, static and non-final, so any screen can read
 * or reassign it. It holds session values such as the MAC address, device key, expiry date and app
 * status, which UserAccountFragment reads, and the DOMAIN that Utils uses to scope stored
 * categories. It also holds string keys and constants, cached category, content and playlist
 * lists, and the selected language, theme and playlist. getDeviceId derives a colon-separated id
 * from the Android ID, and removeTrailingColon trims that result.
 */
package com.norlelor.iptv.Utils;

import android.content.Context;
import android.provider.Settings;

import com.norlelor.iptv.models.Category;
import com.norlelor.iptv.models.Content;
import com.norlelor.iptv.models.Language.Language;
import com.norlelor.iptv.models.LiveSorting;
import com.norlelor.iptv.models.PlayListData;
import com.norlelor.iptv.models.SeriesDetails.EpisodeData;
import com.norlelor.iptv.models.Themes;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public class Params {

    public static Integer IS_TRIAL = 0;

    public static String APP_STATUS_ACTIVE = "Active";
    public static String APP_STATUS_ACTIVATED = "Activated";
    public static String APP_STATUS_TRIAL = "Trial";

    public static Boolean isInvalidURL = false;
    public static String PLAYLIST_URL = "";
    public static String PLAYLIST_ID = "";
    public static String PASSWORD = "";
    public static String USER_NAME = "";
    /**
     * These start empty, and screens display them as they are, so an unset value shows as blank.
     */
    public static String MAC_ADDRESS = "";
    public static String DEVICE_KEY = "";
    /**
     * Utils keeps only stored categories whose domain name equals this value and stamps it onto
     * the probe it builds, so each domain gets its own set.
     */
    public static String DOMAIN = "";
    public static String PLAYLIST_NAME = "";
    public static String EXPIRE_DATE = "";
    public static String EXPIRE_DATE_FOREVER = "Forever";
    /**
     * Holds the status text that UserAccountFragment displays verbatim.
     */
    public static String APP_STATUS = "";

    public static boolean HAS_OWN_PLAYLIST = false;
    public static boolean HAS_MAC_REGISTER = false;

    public static String TXT_NON_ENCRYPTED = "non_encrypted";
    public static String TXT_APP_TYPE = "app_type";
    public static String TXT_VERSION = "version";
    public static String TXT_PLAYLIST_NAME = "playlist_name";
    public static String TXT_PLAYLIST_ID = "playlist_id";
    public static String TXT_PLAYLIST_DATA = "data";
    public static String TXT_MAC_ADDRESS = "mac_address";

    public static String CATEGORY_LIVE_TV = "live_tv";
    public static String CATEGORY_MOVIE = "movie";
    public static String CATEGORY_SERIES = "series";

    public static String TXT_CATEGORY_TYPE = "category_type";

    /**
     * Used by NewPasswordFragment as the SharedPreferences file name that holds the parental
     * password.
     */
    public static String TXT_PARENTAL_CONTROL = "parent_control";


    public static String TXT_GET_LIVE_CATEGORIES = "get_live_categories";
    public static String TXT_GET_VOD_CATEGORIES = "get_vod_categories";
    public static String TXT_GET_SERIES_CATEGORIES = "get_series_categories";
    public static String TXT_GET_LIVE_STREAM = "get_live_streams";
    public static String TXT_GET_VOD_STREAM = "get_vod_streams";
    public static String TXT_GET_SERIES = "get_series";
    public static String TXT_GET_VOD_INFO = "get_vod_info";
    public static String TXT_GET_SERIES_INFO = "get_series_info";
    public static String TXT_GET_SHORT_EPG = "get_short_epg";
    public static Integer count_num = 50;
    public static String[] adultTextArray = {"porn","xxx","adult","18+","19+"};
    public static String TXT_FAVORITES = "Favorites";
    public static String TXT_RECENTLY_VIEWED = "Recently Viewed";
    public static String categoryName = "";

    /**
     * Null until assigned; fragments test it before reading its words.
     */
    public static Language selectedLanguage;
    public static Themes selectedThemes;
    public static PlayListData selectedPlaylist;
    /**
     * These lists have no initializer and are null until some code assigns them.
     */
    public static ArrayList<Category> liveCategoryArrayList;
    public static ArrayList<Category> vodCategoryArrayList;
    public static ArrayList<Category> seriesCategoryArrayList;

    public static ArrayList<Content> vodContentsArrayList;
    public static ArrayList<Content> seriesContentsArrayList;

    public static ArrayList<Content> liveContentsArrayList;
    public static ArrayList<Content> defaultLiveContentsArrayList;

    public static ArrayList<Language> languageList;
    public static ArrayList<Themes> themesList;
    public static ArrayList<LiveSorting> liveSortingList;
    public static ArrayList<PlayListData> playListData;
    public static List<Content> currentMoviesLatestList;
    public static List<EpisodeData> currentSeriesEpisodeLatestList;

    // Builds a MAC-like id ("AB:CD:EF:...") from the first 12 chars of the Android ID
    public static String getDeviceId(Context context) {
        // substring throws StringIndexOutOfBoundsException if the ID is shorter than 12
        // characters; for example "a1b2c3d4e5f6..." keeps "a1b2c3d4e5f6".
        String input = android.provider.Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID).substring(0, 12);
        // Splits the 12 characters into six two-character pieces: "a1", "b2", "c3", "d4", "e5",
        // "f6".
        Iterable<String> split = Splitter.fixedLength(2).split(input);

        StringBuilder result = new StringBuilder();
        for (String value : split) {
            // A colon follows every piece, so the builder ends in one extra colon:
            // "a1:b2:c3:d4:e5:f6:".
            result.append(value).append(":");
        }
        // Removing that final colon gives "a1:b2:c3:d4:e5:f6".
        return removeTrailingColon(result.toString());
    }

    // Drops the trailing ':'; returns "" when there is none
    public static String removeTrailingColon(String str) {
        // Example: "ab:cd:" gives "ab:cd", while "ab", "" and null all give "".
        if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == ':') {
            return str.substring(0, str.length() - 1);
        }
        return "";
    }
}
