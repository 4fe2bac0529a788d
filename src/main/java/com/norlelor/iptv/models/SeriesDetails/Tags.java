/*
 * Holds audio-track tag values; the JSON constructor requires a language key.
 */
package com.norlelor.iptv.models.SeriesDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class Tags {
    public String language;
    public String handler_name;

    public Tags(JSONObject audiotags) throws JSONException {
        language = audiotags.getString("language");
    }

    /**
     * Leaves both fields null.
     */
    public Tags() {

    }
}
