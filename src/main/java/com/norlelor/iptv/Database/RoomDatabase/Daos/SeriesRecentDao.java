/*
 * Declares the operations on the SeriesRecent table: inserting a row, setting a row's added value
 * by series id, clearing the table, and reading rows either as LiveData or singly.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;

import java.util.List;

public interface SeriesRecentDao {

    void insert(SeriesRecent item);

    void updateByStreamId(long added, int series_id);

    void delete();

    LiveData<List<SeriesRecent>> getRecent();

    LiveData<List<SeriesRecent>> getRecentByDomain(String domain_name);

    SeriesRecent getBySeriesId(String series_id);
}
