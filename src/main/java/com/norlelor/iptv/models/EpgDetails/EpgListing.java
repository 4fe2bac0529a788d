/*
 * Plain data for one programme-guide entry; every field is a public String, so timestamps and IDs
 * are kept as text with no parsing here.
 */
package com.norlelor.iptv.models.EpgDetails;

public class EpgListing {
    public String id;
    public String epg_id;
    public String title;
    public String lang;
    public String start;
    public String end;
    public String description;
    public String channel_id;
    public String start_timestamp;
    public String stop_timestamp;
    public String stream_id;
    public String decodeTitle;
    public String startTime;
    public String endTime;
    public String startTime12;
}
