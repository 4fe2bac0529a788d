/*
 * Describes the MovieRecent table for Room, with the same columns as MovieFavourite, keyed by
 * stream_id, each public field a column of the same name. Because it is a separate table, one
 * movie can have a row here and another in MovieFavourite at once. Content(MovieRecent) reads a
 * row exactly as it reads a favourite.
 */
package com.norlelor.iptv.Database.RoomDatabase.Entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MovieRecent")
public class MovieRecent {
    /**
     * At most one row per stream_id, so a movie appears only once in this table.
     */
    @PrimaryKey
    public int stream_id;
    public int num;
    public String name;
    public String stream_type;
    public String stream_icon;
    public String rating;
    public String rating_5based;
    public long added;
    public String is_adult;
    public String category_id;
    public String container_extension;
    public String custom_sid;
    public String direct_source;
    public String domain_name;

    public MovieRecent(int stream_id, int num, String name, String stream_type, String stream_icon, String rating, String rating_5based, long added, String is_adult, String category_id, String container_extension, String custom_sid, String direct_source, String domain_name) {
        this.stream_id = stream_id;
        this.num = num;
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.rating = rating;
        this.rating_5based = rating_5based;
        this.added = added;
        this.is_adult = is_adult;
        this.category_id = category_id;
        this.container_extension = container_extension;
        this.custom_sid = custom_sid;
        this.direct_source = direct_source;
        this.domain_name = domain_name;
    }
}
