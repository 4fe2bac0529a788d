/*
 * Stores and reads rows of the SeriesRecent table through a RoomDatabase. Each write goes through
 * a reusable prepared statement built once in the constructor: an insertion adapter, a shared
 * UPDATE and a shared DELETE. Each write runs in its own transaction, which commits only if the
 * statement returns without throwing. The two list queries return LiveData whose Callable re-reads
 * the whole result whenever the invalidation tracker reports a change to SeriesRecent, so an
 * insert, updateByStreamId or delete refreshes active observers. getBySeriesId instead runs once
 * on the calling thread. Each read maps cursor columns to a SeriesRecent by column name.
 */
package com.norlelor.iptv.Database.RoomDatabase.Daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlelor.iptv.Database.RoomDatabase.Entitys.SeriesRecent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesRecentDao_Impl implements SeriesRecentDao {
  // Database whose transactions, queries and invalidation tracker every method below uses; set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Turns one SeriesRecent into the 17-column INSERT; the same adapter is reused for every insert
  // call.
  private final EntityInsertionAdapter<SeriesRecent> __insertionAdapterOfSeriesRecent;

  // One UPDATE statement shared across calls; each acquire must be paired with a release so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByStreamId;

  // Prepared DELETE of the whole table, shared and acquired or released in the same way as the
  // update statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SeriesRecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement text and the bind positions must stay in step: placeholder n in createQuery
    // takes the value bound at index n in bind below.
    this.__insertionAdapterOfSeriesRecent = new EntityInsertionAdapter<SeriesRecent>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a row that breaks a constraint on the table makes SQLite raise an
        // error and undo this statement, so insert throws instead of replacing or skipping the
        // existing row.
        return "INSERT OR ABORT INTO `SeriesRecent` (`series_id`,`num`,`name`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`youtube_trailer`,`episode_run_time`,`category_id`,`added`,`domain_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesRecent value) {
        // series_id, num and added are primitives, so they are always bound as integers and never
        // as NULL.
        stmt.bindLong(1, value.series_id);
        stmt.bindLong(2, value.num);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.plot == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.plot);
        }
        if (value.cast == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cast);
        }
        if (value.director == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.director);
        }
        if (value.genre == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.genre);
        }
        if (value.releaseDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.releaseDate);
        }
        if (value.last_modified == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.last_modified);
        }
        if (value.rating == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.rating);
        }
        if (value.rating_5based == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.rating_5based);
        }
        if (value.youtube_trailer == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.youtube_trailer);
        }
        if (value.episode_run_time == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.episode_run_time);
        }
        if (value.category_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.category_id);
        }
        // added is bound as a long, so values beyond the int range are stored intact; the reads
        // below take it back with getLong.
        stmt.bindLong(16, value.added);
        if (value.domain_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.domain_name);
        }
      }
    };
    // Sets added on every row whose series_id equals the second placeholder; updateByStreamId
    // binds added first and series_id second to match this order.
    this.__preparedStmtOfUpdateByStreamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SeriesRecent SET added=? WHERE series_id=?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes rows for every domain_name at once.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeriesRecent";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SeriesRecent item) {
    // Fails at once if a suspending Room transaction is active on this thread, before any blocking
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesRecent.insert(item);
      // Success is marked only after insert returns, so endTransaction commits; if insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByStreamId(final long added, final int series_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement; the finally block returns it, so a failed update
    // does not leave it taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByStreamId.acquire();
    // Both arguments are bound again on every call because the same statement object is reused
    // between calls.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, added);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, series_id);
    // The UPDATE runs inside a transaction that commits only once executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement is returned whether the
      // update succeeded or threw.
      __preparedStmtOfUpdateByStreamId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SeriesRecent>> getRecent() {
    final String _sql = "SELECT * FROM SeriesRecent";
    // Acquired once per getRecent call and kept by the Callable for its whole life, so it is not
    // released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the invalidation tracker watches; false means the Callable does
    // not wrap its query in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SeriesRecent"}, false, new Callable<List<SeriesRecent>>() {
      @Override
      public List<SeriesRecent> call() throws Exception {
        // The same statement is run again on every refresh; the cursor is closed in finally, so a
        // failure while mapping still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name because SELECT * fixes no column positions in
          // this code; a missing column throws IllegalArgumentException instead of reading the
          // wrong data.
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
          // Sized to the row count in advance; an empty table yields an empty list, never null.
          final List<SeriesRecent> _result = new ArrayList<SeriesRecent>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and each
          // row becomes one SeriesRecent.
          while(_cursor.moveToNext()) {
            final SeriesRecent _item;
            final int _tmpSeries_id;
            // series_id and num are read without a null check because they go into int parameters.
            _tmpSeries_id = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpName;
            // Each String column is checked with isNull first, so a stored NULL reaches the entity
            // as null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLast_modified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLast_modified = null;
            } else {
              _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating_5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating_5based = null;
            } else {
              _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpYoutube_trailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutube_trailer = null;
            } else {
              _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisode_run_time;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisode_run_time = null;
            } else {
              _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final long _tmpAdded;
            // added is read with getLong to match the long it was bound as on insert.
            _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
            final String _tmpDomain_name;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmpDomain_name = null;
            } else {
              _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
            }
            // The values are passed by position in column-list order; swapping two arguments of
            // the same type would compile and silently put one column's value into another field.
            _item = new SeriesRecent(_tmpSeries_id,_tmpNum,_tmpName,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLast_modified,_tmpRating,_tmpRating_5based,_tmpYoutube_trailer,_tmpEpisode_run_time,_tmpCategory_id,_tmpAdded,_tmpDomain_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor after each refresh; the statement itself stays alive for
          // later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SeriesRecent>> getRecentByDomain(final String domain_name) {
    final String _sql = "SELECT * FROM SeriesRecent WHERE domain_name=? ORDER BY added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; "domain_name = NULL" is never true in SQL, so the list
    // is then empty, and rows that store a NULL domain_name are never returned by this query.
    if (domain_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain_name);
    }
    // Works the same way as getRecent: only SeriesRecent is watched, and the domain bound above
    // stays fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SeriesRecent"}, false, new Callable<List<SeriesRecent>>() {
      @Override
      public List<SeriesRecent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
          // The mapping below matches getRecent column for column; a change to the table's columns
          // has to be made in all three read methods and in the insert binding.
          final List<SeriesRecent> _result = new ArrayList<SeriesRecent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesRecent _item;
            final int _tmpSeries_id;
            _tmpSeries_id = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLast_modified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLast_modified = null;
            } else {
              _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating_5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating_5based = null;
            } else {
              _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpYoutube_trailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutube_trailer = null;
            } else {
              _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisode_run_time;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisode_run_time = null;
            } else {
              _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final long _tmpAdded;
            _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
            final String _tmpDomain_name;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmpDomain_name = null;
            } else {
              _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
            }
            _item = new SeriesRecent(_tmpSeries_id,_tmpNum,_tmpName,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLast_modified,_tmpRating,_tmpRating_5based,_tmpYoutube_trailer,_tmpEpisode_run_time,_tmpCategory_id,_tmpAdded,_tmpDomain_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getRecent, the bound statement is kept until this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public SeriesRecent getBySeriesId(final String series_id) {
    final String _sql = "SELECT * FROM SeriesRecent WHERE series_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null series_id binds NULL, which matches no row in SQL, so the method then returns null.
    if (series_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, series_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread right away, unlike the LiveData reads, which defer the
    // query until observed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final SeriesRecent _result;
      // Only the first row is read: if several rows share the series_id the others are ignored,
      // and if none match the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpSeries_id;
        _tmpSeries_id = _cursor.getInt(_cursorIndexOfSeriesId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpRating_5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating_5based = null;
        } else {
          _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5based);
        }
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final long _tmpAdded;
        _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
        final String _tmpDomain_name;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomain_name = null;
        } else {
          _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
        }
        _result = new SeriesRecent(_tmpSeries_id,_tmpNum,_tmpName,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLast_modified,_tmpRating,_tmpRating_5based,_tmpYoutube_trailer,_tmpEpisode_run_time,_tmpCategory_id,_tmpAdded,_tmpDomain_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both freed here, right after the single read, since
      // nothing holds the statement for later use.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column in this class is bound and read as a plain integer
  // or string, with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
