/*
 * Gives live streams, movies and series one shared model, filled in one of three ways: from a row
 * of any of the six Room entities, from a Parcel, or through the no-argument constructor followed
 * by writes to the public fields. Each entity constructor funnels into one of two private
 * constructors, one for stream rows and one for series rows. Each sets only the fields its kind of
 * row has and turns the long added into text. writeToParcel and the Parcel constructor move the
 * same 25 fields in the same order, so a Content can be written to a Parcel and read back from it.
 */
package com.norlelor.iptv.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.Favourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Recent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;

// A live channel, a movie or a series as the panel's stream lists give it
public class Content implements Parcelable {
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String epg_channel_id;
    /**
     * Text here, though every entity stores it as a long. A Parcel restores whatever string was
     * written, including null.
     */
    public String added;
    public String is_adult;
    public String category_id;
    public String custom_sid;
    /**
     * Always 0 for anything built from a movie or series row.
     */
    public int tv_archive;
    public String direct_source;
    public String rating;
    public String rating_5based;
    public String container_extension;
    /**
     * Set only from series rows. Stream rows leave it 0, while series rows leave stream_id at 0
     * and stream_type null.
     */
    public int series_id;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    public String releaseDate;
    public String last_modified;
    public String youtube_trailer;
    public String episode_run_time;
    /**
     * Not written to the Parcel, so a Content read back from one starts unselected.
     */
    public boolean isSelected = false;
    /**
     * -1 until a caller writes the public field. Like isSelected it is not parcelled, so it
     * returns to -1 after a Parcel round trip.
     */
    public int indexPositionNos = -1;

    /**
     * Leaves every field at its default: 0, null, false, and -1 for indexPositionNos.
     */
    public Content() {
    }

    /**
     * domain_name is not carried over, because the 12-argument stream constructor has no parameter
     * for it.
     */
    public Content(Favourite item) {
        this(item.stream_id, item.num, item.name, item.stream_type, item.stream_icon, item.epg_channel_id, item.added,
                item.is_adult, item.category_id, item.custom_sid, item.tv_archive, item.direct_source);
    }

    public Content(Recent item) {
        this(item.stream_id, item.num, item.name, item.stream_type, item.stream_icon, item.epg_channel_id, item.added,
                item.is_adult, item.category_id, item.custom_sid, item.tv_archive, item.direct_source);
    }

    /**
     * Movie rows have no EPG id or archive flag, so null and 0 are passed. The three movie-only
     * columns are copied after the shared constructor returns.
     */
    public Content(MovieFavourite item) {
        this(item.stream_id, item.num, item.name, item.stream_type, item.stream_icon, null, item.added,
                item.is_adult, item.category_id, item.custom_sid, 0, item.direct_source);
        rating = item.rating;
        rating_5based = item.rating_5based;
        container_extension = item.container_extension;
    }

    public Content(MovieRecent item) {
        this(item.stream_id, item.num, item.name, item.stream_type, item.stream_icon, null, item.added,
                item.is_adult, item.category_id, item.custom_sid, 0, item.direct_source);
        rating = item.rating;
        rating_5based = item.rating_5based;
        container_extension = item.container_extension;
    }

    /**
     * Java picks the 16-argument series constructor by argument count, so stream_id, stream_type,
     * stream_icon and the other stream fields stay unset.
     */
    public Content(SeriesFavourite item) {
        this(item.series_id, item.num, item.name, item.cover, item.plot, item.cast, item.director, item.genre, item.releaseDate,
                item.last_modified, item.rating, item.rating_5based, item.youtube_trailer, item.episode_run_time, item.category_id, item.added);
    }

    public Content(SeriesRecent item) {
        this(item.series_id, item.num, item.name, item.cover, item.plot, item.cast, item.director, item.genre, item.releaseDate,
                item.last_modified, item.rating, item.rating_5based, item.youtube_trailer, item.episode_run_time, item.category_id, item.added);
    }

    /**
     * Shared by the live and movie row constructors. It sets only the stream fields plus added,
     * leaving the rating, series and movie fields null or 0.
     */
    private Content(int stream_id, int num, String name, String stream_type, String stream_icon, String epg_channel_id, long added,
                    String is_adult, String category_id, String custom_sid, int tv_archive, String direct_source) {
        this.stream_id = stream_id;
        this.num = num;
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.epg_channel_id = epg_channel_id;
        // String.valueOf never returns null for a long, so 1234L becomes "1234" and an
        // entity-built Content always has added set.
        this.added = String.valueOf(added);
        this.is_adult = is_adult;
        this.category_id = category_id;
        this.custom_sid = custom_sid;
        this.tv_archive = tv_archive;
        this.direct_source = direct_source;
    }

    /**
     * Used only by the two series row constructors. Besides the series metadata it sets num, name,
     * category_id and added.
     */
    private Content(int series_id, int num, String name, String cover, String plot, String cast, String director, String genre,
                    String releaseDate, String last_modified, String rating, String rating_5based, String youtube_trailer,
                    String episode_run_time, String category_id, long added) {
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
        this.added = String.valueOf(added);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later value into the wrong field.
     */
    protected Content(Parcel in) {
        num = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readInt();
        stream_icon = in.readString();
        epg_channel_id = in.readString();
        added = in.readString();
        is_adult = in.readString();
        category_id = in.readString();
        custom_sid = in.readString();
        tv_archive = in.readInt();
        direct_source = in.readString();
        rating = in.readString();
        rating_5based = in.readString();
        container_extension = in.readString();
        series_id = in.readInt();
        cover = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        last_modified = in.readString();
        youtube_trailer = in.readString();
        episode_run_time = in.readString();
    }

    /**
     * Writes 25 fields, leaving out isSelected and indexPositionNos; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeInt(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(epg_channel_id);
        dest.writeString(added);
        dest.writeString(is_adult);
        dest.writeString(category_id);
        dest.writeString(custom_sid);
        dest.writeInt(tv_archive);
        dest.writeString(direct_source);
        dest.writeString(rating);
        dest.writeString(rating_5based);
        dest.writeString(container_extension);
        dest.writeInt(series_id);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(last_modified);
        dest.writeString(youtube_trailer);
        dest.writeString(episode_run_time);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a Content. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public int getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getAdded() {
        return added;
    }

    public String getIs_adult() {
        return is_adult;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public int getTv_archive() {
        return tv_archive;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public String getRating() {
        return rating;
    }

    public String getRating_5based() {
        return rating_5based;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public int getSeries_id() {
        return series_id;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
    }

    public String getDirector() {
        return director;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    /**
     * Returns -1 unless a caller has written the public field.
     */
    public int getIndexPositionNos() {
        return indexPositionNos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
