/*
 * Builds a set of integer stream disposition flags from a JSON object, reading exactly one key per
 * field.
 */
package com.norlelor.iptv.models.SeriesDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Disposition {
    @Expose
    @SerializedName("default")
    public int mydefault;
    public int dub;
    public int original;
    public int comment;
    public int lyrics;
    public int karaoke;
    public int forced;
    public int hearing_impaired;
    public int visual_impaired;
    public int clean_effects;
    public int attached_pic;
    public int timed_thumbnails;

    /**
     * Every key must be present and numeric, because org.json getInt throws JSONException
     * otherwise; one missing flag aborts the whole construction.
     */
    public Disposition(JSONObject disposition) throws JSONException {
        mydefault = disposition.getInt("default");
        dub = disposition.getInt("dub");
        original = disposition.getInt("original");
        comment = disposition.getInt("comment");
        lyrics = disposition.getInt("lyrics");
        karaoke = disposition.getInt("karaoke");
        forced = disposition.getInt("forced");
        hearing_impaired = disposition.getInt("hearing_impaired");
        visual_impaired = disposition.getInt("visual_impaired");
        clean_effects = disposition.getInt("clean_effects");
        attached_pic = disposition.getInt("attached_pic");
        timed_thumbnails = disposition.getInt("timed_thumbnails");

    }
}
