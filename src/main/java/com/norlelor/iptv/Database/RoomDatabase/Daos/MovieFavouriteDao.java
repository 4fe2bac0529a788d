/*
 * Declares the operations on stored MovieFavourite rows: insert one, set added by stream id,
 * delete, and read all rows, rows by domain, or one row by stream id.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;

import java.util.List;

public interface MovieFavouriteDao {
    void insert(MovieFavourite favourite);

    void updateByStreamId(long added, int stream_id);

    void delete();

    LiveData<List<MovieFavourite>> getFavourites();

    LiveData<List<MovieFavourite>> getFavouritesByDomain(String domain_name);

    MovieFavourite getByStreamId(String stream_id);
}
