/*
 * Implements RoomDb on top of Room: it creates the SQLite schema for six tables, hands out one DAO
 * object per table and clears every table on request. createOpenHelper wires in a RoomOpenHelper
 * delegate that creates, drops and opens the schema at version 1 and checks the stored identity
 * hash. createInvalidationTracker names the same six tables so that observers of queries over them
 * are told when rows change. Each DAO getter builds its instance lazily under the database lock
 * and caches it in a volatile field, so all callers share one DAO per table.
 */
package com.norlelor.iptv.Database.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norlelor.iptv.Database.RoomDatabase.Daos.FavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.FavouriteDao_Impl;
import com.norlelor.iptv.Database.RoomDatabase.Daos.RecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.RecentDao_Impl;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieFavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieFavouriteDao_Impl;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieRecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.MovieRecentDao_Impl;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesFavouriteDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesFavouriteDao_Impl;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesRecentDao;
import com.norlelor.iptv.Database.RoomDatabase.Daos.SeriesRecentDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDb_Impl extends RoomDb {
  // Null until getFavouriteDao first runs. It is volatile so that a thread seeing a non-null value
  // also sees the fully built DAO; the other five fields follow the same rule.
  private volatile FavouriteDao _favouriteDao;

  private volatile RecentDao _recentDao;

  private volatile MovieFavouriteDao _movieFavouriteDao;

  private volatile MovieRecentDao _movieRecentDao;

  private volatile SeriesFavouriteDao _seriesFavouriteDao;

  private volatile SeriesRecentDao _seriesRecentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. RoomOpenHelper compares it with the version stored in the database
    // file to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each table mirrors its entity: int and long fields become INTEGER NOT NULL, String
        // fields become nullable TEXT, and the id field is the primary key. These statements and
        // the entity classes must agree column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favourite` (`stream_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` INTEGER NOT NULL, `is_adult` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `domain_name` TEXT, PRIMARY KEY(`stream_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`stream_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` INTEGER NOT NULL, `is_adult` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `domain_name` TEXT, PRIMARY KEY(`stream_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MovieFavourite` (`stream_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_icon` TEXT, `rating` TEXT, `rating_5based` TEXT, `added` INTEGER NOT NULL, `is_adult` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `domain_name` TEXT, PRIMARY KEY(`stream_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MovieRecent` (`stream_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_icon` TEXT, `rating` TEXT, `rating_5based` TEXT, `added` INTEGER NOT NULL, `is_adult` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `domain_name` TEXT, PRIMARY KEY(`stream_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesFavourite` (`series_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `added` INTEGER NOT NULL, `domain_name` TEXT, PRIMARY KEY(`series_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesRecent` (`series_id` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `added` INTEGER NOT NULL, `domain_name` TEXT, PRIMARY KEY(`series_id`))");
        // room_master_table holds a single row with id 42, whose identity_hash must equal the hash
        // passed to RoomOpenHelper below. INSERT OR REPLACE keeps it to one row if creation runs
        // again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95df4c7d4b4e777c32db238ee2749d3d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this on a destructive migration. The six tables are dropped before the
        // callbacks hear of it, and room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `Favourite`");
        db.execSQL("DROP TABLE IF EXISTS `Recent`");
        db.execSQL("DROP TABLE IF EXISTS `MovieFavourite`");
        db.execSQL("DROP TABLE IF EXISTS `MovieRecent`");
        db.execSQL("DROP TABLE IF EXISTS `SeriesFavourite`");
        db.execSQL("DROP TABLE IF EXISTS `SeriesRecent`");
        // mCallbacks is null when no callbacks were registered, hence the check. Copying it to a
        // local keeps one list for the whole loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called once for a new file, after createAllTables has built the schema; it only forwards
        // to each registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker starts, and both must happen
        // before the callbacks run. That way a callback can already use the database, and its
        // table changes are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration changes tables; the schema
        // here defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Returns valid without querying db; no table or column is compared here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "95df4c7d4b4e777c32db238ee2749d3d", "95df4c7d4b4e777c32db238ee2749d3d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names exactly; a table left out here would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favourite","Recent","MovieFavourite","MovieRecent","SeriesFavourite","SeriesRecent");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM below block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if any statement throws,
      // setTransactionSuccessful is skipped and no table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Favourite`");
      _db.execSQL("DELETE FROM `Recent`");
      _db.execSQL("DELETE FROM `MovieFavourite`");
      _db.execSQL("DELETE FROM `MovieRecent`");
      _db.execSQL("DELETE FROM `SeriesFavourite`");
      _db.execSQL("DELETE FROM `SeriesRecent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes pending pages into the main
      // file; the returned cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection. It then rebuilds the file to release the space the deleted
      // rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentDao.class, RecentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieFavouriteDao.class, MovieFavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieRecentDao.class, MovieRecentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesFavouriteDao.class, SeriesFavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesRecentDao.class, SeriesRecentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FavouriteDao getFavouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      // Checks again under the lock, so two threads racing here still create only one
      // FavouriteDao_Impl; the other five getters repeat this pattern.
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public RecentDao getRecentDao() {
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        if(_recentDao == null) {
          _recentDao = new RecentDao_Impl(this);
        }
        return _recentDao;
      }
    }
  }

  @Override
  public MovieFavouriteDao getMovieFavouriteDao() {
    if (_movieFavouriteDao != null) {
      return _movieFavouriteDao;
    } else {
      synchronized(this) {
        if(_movieFavouriteDao == null) {
          _movieFavouriteDao = new MovieFavouriteDao_Impl(this);
        }
        return _movieFavouriteDao;
      }
    }
  }

  @Override
  public MovieRecentDao getMovieRecentDao() {
    if (_movieRecentDao != null) {
      return _movieRecentDao;
    } else {
      synchronized(this) {
        if(_movieRecentDao == null) {
          _movieRecentDao = new MovieRecentDao_Impl(this);
        }
        return _movieRecentDao;
      }
    }
  }

  @Override
  public SeriesFavouriteDao getSeriesFavouriteDao() {
    if (_seriesFavouriteDao != null) {
      return _seriesFavouriteDao;
    } else {
      synchronized(this) {
        if(_seriesFavouriteDao == null) {
          _seriesFavouriteDao = new SeriesFavouriteDao_Impl(this);
        }
        return _seriesFavouriteDao;
      }
    }
  }

  @Override
  public SeriesRecentDao getSeriesRecentDao() {
    if (_seriesRecentDao != null) {
      return _seriesRecentDao;
    } else {
      synchronized(this) {
        if(_seriesRecentDao == null) {
          _seriesRecentDao = new SeriesRecentDao_Impl(this);
        }
        return _seriesRecentDao;
      }
    }
  }
}
