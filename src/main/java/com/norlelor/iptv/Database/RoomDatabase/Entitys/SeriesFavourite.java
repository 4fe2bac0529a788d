/*
 * Describes the SeriesFavourite table for Room: one row per series, keyed by series_id rather than
 * stream_id, with each public field a column of the same name. Its columns hold series metadata
 * such as cover, plot, cast and rating. Content(SeriesFavourite) copies all of them except
 * domain_name and leaves the stream fields of the Content unset.
 */
package com.norlelor.iptv.Database.RoomDatabase.Entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SeriesFavourite")
public class SeriesFavourite {
    @PrimaryKey
    public int series_id;
    public int num;
    public String name;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    public String releaseDate;
    public String last_modified;
    public String rating;
    public String rating_5based;
    public String youtube_trailer;
    public String episode_run_time;
    public String category_id;
    /**
     * Apart from series_id and num, this is the only NOT NULL column in the table; Content turns
     * it into text.
     */
    public long added;
    public String domain_name;

    public SeriesFavourite(int series_id, int num, String name, String cover, String plot, String cast, String director, String genre, String releaseDate, String last_modified, String rating, String rating_5based, String youtube_trailer, String episode_run_time, String category_id, long added, String domain_name) {
        this.series_id = series_id;
        this.num = num;
        this.name = name;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.last_modified = last_modified;
        this.rating = rating;
        this.rating_5based = rating_5based;
        this.youtube_trailer = youtube_trailer;
        this.episode_run_time = episode_run_time;
        this.category_id = category_id;
        this.added = added;
        this.domain_name = domain_name;
    }
}
