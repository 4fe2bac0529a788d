package com.norlelor.iptv.Database.RoomDatabase.Daos;

import androidx.lifecycle.LiveData;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;

import java.util.List;

public abstract interface MovieFavouriteDao {
    abstract void insert(MovieFavourite favourite);

    abstract void updateByStreamId(long added, int stream_id);

    abstract void delete();

    public abstract LiveData<List<MovieFavourite>> getFavourites();

    public abstract LiveData<List<MovieFavourite>> getFavouritesByDomain(String domain_name);

    abstract MovieFavourite getByStreamId(String stream_id);
}
