/*
 * Declares Room access to Recent entities stored in RecentSeries. It covers an abort-on-conflict
 * insert, a full list and a per-domain list sorted by added newest first, both as LiveData, a
 * clear-all delete, and a lookup and an added update keyed on series_id.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.Recent;

import java.util.List;

@Dao
public interface RecentDao {
 @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insert(Recent recent);

 @Query("SELECT * FROM RecentSeries")
 public LiveData<List<Recent>> getRecents();

 @Query("SELECT * FROM RecentSeries WHERE domain_name=:domain_name ORDER BY added DESC")
 public LiveData<List<Recent>> getRecentByDomain(String domain_name);

 @Query("DELETE FROM RecentSeries")
 public void delete();

 @Query("SELECT * FROM RecentSeries WHERE series_id=:stream_id")
 public Recent getByStreamId(String stream_id);

 @Query("UPDATE RecentSeries SET added=:added WHERE series_id=:stream_id")
 public void updateByStreamId(long added, int stream_id);
}
