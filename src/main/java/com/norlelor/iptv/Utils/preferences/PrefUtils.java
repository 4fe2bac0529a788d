/*
 * Wraps one private SharedPreferences file named "PREF", with string, int and MAC-address
 * accessors and Gson JSON for whole objects. Every write goes through apply, which updates memory
 * at once and saves in the background.
 */
package com.norlelor.iptv.Utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefUtils {
    public static final String PREF_FILE = "PREF";
    private final SharedPreferences settings;
    Gson gson;
    private static final String MAC_ADDRESS = "mac_address";

    public PrefUtils(Context context) {
        // 0 is the value of Context.MODE_PRIVATE.
        int PRIVATE_MODE = 0;

        settings = context.getSharedPreferences(PREF_FILE, PRIVATE_MODE);
        gson = new Gson();
    }

    public void setSharedPreferenceMacAddress(String mac_address) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(MAC_ADDRESS, mac_address);
        editor.apply();
    }

    public String getSharedPreferenceMacAddress() {
        try {
            // getString throws ClassCastException if a non-string is stored under this key; the
            // catch turns that into the null return below, as it does for a missing or empty
            // value.
            String stringMac = settings.getString(MAC_ADDRESS, "");
            if (stringMac != null && !stringMac.isEmpty()) {
                return stringMac;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void setString(String key, String value) {
        settings.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return settings.getString(key, null);
    }

    public void setInteger(String key, int value) {
        settings.edit().putInt(key, value).apply();
    }

    public void setObject(String key, Object value) {
        // Objects are stored as Gson JSON strings; getObject parses them back, and returns null
        // for a missing key because Gson returns null for null input.
        setString(key, gson.toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        return gson.fromJson(getString(key), type);
    }
}
