package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;

import java.util.List;

public abstract interface MovieRecentDao {
    abstract void insert(MovieRecent recent);

    abstract void updateByStreamId(long added, int stream_id);

    abstract void delete();

    public abstract LiveData<List<MovieRecent>> getRecent();

    public abstract LiveData<List<MovieRecent>> getRecentByDomain(String domain_name);

    abstract MovieRecent getByStreamId(String stream_id);
}
