/*
 * Room data-access interface for the Favourite table. Two queries return LiveData lists, one with
 * all rows and one with the rows for a single domain_name. One method looks up a single row by
 * stream_id, and the others insert a row, set the added value for a stream_id, and delete every
 * row.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.Favourite;

import java.util.List;

@Dao
public interface FavouriteDao {
    @Query("SELECT * FROM Favourite")
    LiveData<List<Favourite>> getFavourites();

    @Query("SELECT * FROM Favourite WHERE domain_name=:domain_name")
    LiveData<List<Favourite>> getFavouritesByDomain(String domain_name);

    @Query("SELECT * FROM Favourite WHERE stream_id=:stream_id")
    Favourite getByStreamId(String stream_id);

    @Insert
    void insert(Favourite favourite);

    @Query("UPDATE Favourite SET added=:added WHERE stream_id=:stream_id")
    void updateByStreamId(long added, int stream_id);

    @Query("DELETE FROM Favourite")
    void delete();
}
