/*
 * Declares the calls for stored SeriesFavourite items: insert, an update keyed by series id,
 * delete, two LiveData list reads (all items or one domain name) and one lookup by series id.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;

import java.util.List;

public interface SeriesFavouriteDao {

    void insert(SeriesFavourite item);

    void updateByStreamId(long added, int series_id);

    void delete();

    LiveData<List<SeriesFavourite>> getFavourites();

    LiveData<List<SeriesFavourite>> getFavouritesByDomain(String domain_name);

    SeriesFavourite getBySeriesId(String series_id);
}
