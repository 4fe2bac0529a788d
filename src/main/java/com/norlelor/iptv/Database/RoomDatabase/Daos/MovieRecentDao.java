/*
 * Declares the same operations for MovieRecent rows: insert, set added by stream id, delete, read
 * all or by domain as LiveData, and fetch one by stream id.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;

import java.util.List;

public interface MovieRecentDao {
    void insert(MovieRecent recent);

    void updateByStreamId(long added, int stream_id);

    void delete();

    LiveData<List<MovieRecent>> getRecent();

    LiveData<List<MovieRecent>> getRecentByDomain(String domain_name);

    MovieRecent getByStreamId(String stream_id);
}
