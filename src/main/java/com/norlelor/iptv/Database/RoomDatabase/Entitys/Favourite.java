/*
 * Describes the Favourite table for Room: one row per live stream, keyed by stream_id, with each
 * public field stored in a column of the same name. Content(Favourite) turns a row into the shared
 * model, copying every field except domain_name.
 */
package com.norlelor.iptv.Database.RoomDatabase.Entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Favourite")
public class Favourite {
    /**
     * The table can hold at most one row for any stream_id.
     */
    @PrimaryKey
    public int stream_id;
    public int num;
    public String name;
    public String stream_type;
    public String stream_icon;
    public String epg_channel_id;
    /**
     * Kept as a number, both here and in its NOT NULL INTEGER column; Content stores it as text
     * instead.
     */
    public long added;
    public String is_adult;
    public String category_id;
    public String custom_sid;
    public int tv_archive;
    public String direct_source;
    public String domain_name;

    public Favourite(int stream_id, int num, String name, String stream_type, String stream_icon, String epg_channel_id, long added, String is_adult, String category_id, String custom_sid, int tv_archive, String direct_source, String domain_name) {
        this.stream_id = stream_id;
        this.num = num;
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        this.added = added;
        this.is_adult = is_adult;
        this.category_id = category_id;
        this.custom_sid = custom_sid;
        this.tv_archive = tv_archive;
        this.direct_source = direct_source;
        this.domain_name = domain_name;
    }
}
