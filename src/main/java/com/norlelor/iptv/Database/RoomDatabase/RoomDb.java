/*
 * Declares the app's Room database file with six entity tables: Favourite, Recent, and the movie
 * and series favourite and recent tables. It hands out one DAO for each of the six tables.
 * getInstance builds the database on its first call and returns the same object on every later
 * call, and callers reach each DAO through that instance.
 */
package com.norlelor.iptv.Database.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norlelor.iptv.Database.RoomDatabase.Daos.FavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieFavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieRecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.RecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesFavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesRecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Favourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieRecent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.Recent;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesFavourite;
import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;

/**
 * The schema is version 1 with exportSchema off, and the builder adds no migrations. If any of
 * these entities changes without a new version and a migration, Room refuses to open the existing
 * file.
 */
@Database(entities = {Favourite.class, Recent.class, MovieFavourite.class,
        MovieRecent.class, SeriesFavourite.class, SeriesRecent.class}, exportSchema = false, version = 1)
public abstract class RoomDb extends RoomDatabase {

    private static final String DB_NAME = "player_ip_tv.db";
    // volatile together with the synchronized getter makes sure the database is built only once,
    // even when callers arrive at the same time.
    private static volatile RoomDb instance;

    public static synchronized RoomDb getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used to build the database; later calls ignore the
            // context they pass.
            instance = create(context);
        }
        return instance;
    }

    private static RoomDb create(final Context context) {
        // Opens the file named by DB_NAME with Room's default settings and no migrations or
        // callbacks added.
        return Room.databaseBuilder(
                context,
                RoomDb.class,
                DB_NAME).build();
    }

    public abstract FavouriteDao getFavouriteDao();

    public abstract RecentDao getRecentDao();

    public abstract MovieFavouriteDao getMovieFavouriteDao();

    public abstract MovieRecentDao getMovieRecentDao();

    public abstract SeriesFavouriteDao getSeriesFavouriteDao();

    public abstract SeriesRecentDao getSeriesRecentDao();
}
