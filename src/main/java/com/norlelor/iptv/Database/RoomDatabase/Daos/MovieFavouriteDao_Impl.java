/*
 * Implements MovieFavouriteDao on a RoomDatabase by reading and writing the MovieFavourite table.
 * The constructor prepares one insertion adapter and two shared statements, and the write methods
 * reuse these on every call. Each write runs in its own transaction. The two list queries return
 * LiveData that re-runs its query whenever MovieFavourite changes. getByStreamId queries once, on
 * the calling thread. Each of the three reads maps the same fourteen columns, in the same order,
 * into a MovieFavourite, and string columns that hold SQL NULL become Java null.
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

import com.norlelor.iptv.Database.RoomDatabase.Entitys.MovieFavourite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieFavouriteDao_Impl implements MovieFavouriteDao {
  // Database that every statement, transaction and invalidation tracker in this class goes
  // through; it is passed into the constructor and never replaced.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one MovieFavourite; insert() is its only user.
  private final EntityInsertionAdapter<MovieFavourite> __insertionAdapterOfMovieFavourite;

  // Reusable UPDATE statement; callers must acquire it, bind both arguments, and release it
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByStreamId;

  // Reusable DELETE statement with no arguments, acquired and released around each delete() call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MovieFavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter turns each MovieFavourite into one INSERT by pairing createQuery's column list
    // with the positions bound in bind.
    this.__insertionAdapterOfMovieFavourite = new EntityInsertionAdapter<MovieFavourite>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a table constraint makes this statement fail with an
        // exception instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `MovieFavourite` (`stream_id`,`num`,`name`,`stream_type`,`stream_icon`,`rating`,`rating_5based`,`added`,`is_adult`,`category_id`,`container_extension`,`custom_sid`,`direct_source`,`domain_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovieFavourite value) {
        // Bind positions follow the column list above, 1 for stream_id through 14 for domain_name;
        // reordering either side alone writes values into the wrong columns.
        stmt.bindLong(1, value.stream_id);
        stmt.bindLong(2, value.num);
        // Each String field is checked for null first so that it is stored as SQL NULL; the int
        // and long fields are bound directly.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.stream_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stream_type);
        }
        if (value.stream_icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.stream_icon);
        }
        if (value.rating == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.rating);
        }
        if (value.rating_5based == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.rating_5based);
        }
        // added is a primitive long, so it never needs the null check that the string fields
        // around it get.
        stmt.bindLong(8, value.added);
        if (value.is_adult == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_adult);
        }
        if (value.category_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.category_id);
        }
        if (value.container_extension == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.container_extension);
        }
        if (value.custom_sid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.custom_sid);
        }
        if (value.direct_source == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.direct_source);
        }
        if (value.domain_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.domain_name);
        }
      }
    };
    // Sets only the added column, on every row whose stream_id equals the second argument.
    this.__preparedStmtOfUpdateByStreamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MovieFavourite SET added=? WHERE stream_id=?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every row in MovieFavourite, whatever its domain.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MovieFavourite";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MovieFavourite favourite) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the insert in a transaction, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieFavourite.insert(favourite);
      // Only reached if the insert did not throw; if it is skipped, endTransaction rolls the
      // insert back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on both the success and the failure path.
      __db.endTransaction();
    }
  }

  @Override
  public void updateByStreamId(final long added, final int stream_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding so that its arguments are not overwritten by
    // another call using the same statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByStreamId.acquire();
    int _argIndex = 1;
    // Position 1 is the new added value and position 2 is the stream_id filter, matching the order
    // of the two placeholders in the UPDATE.
    _stmt.bindLong(_argIndex, added);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stream_id);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so a stream_id with no matching row updates nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even if the update threw, so the
      // next caller can acquire it.
      __preparedStmtOfUpdateByStreamId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as updateByStreamId, but with nothing to bind.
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

  // Returns every favourite, across all domains, as LiveData that refreshes whenever the
  // MovieFavourite table changes.
  @Override
  public LiveData<List<MovieFavourite>> getFavourites() {
    final String _sql = "SELECT * FROM MovieFavourite";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists the tables whose changes trigger a re-query, and false means the
    // query is not wrapped in a transaction; the callable below runs once per refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MovieFavourite"}, false, new Callable<List<MovieFavourite>>() {
      @Override
      public List<MovieFavourite> call() throws Exception {
        // Each refresh opens a new cursor on the same statement, so the statement must stay alive
        // after call returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not once per row; a column
          // missing from the result makes the lookup throw.
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
          // The list is sized to the cursor's row count, so no resizing happens while rows are
          // added; an empty table gives an empty list, not null.
          final List<MovieFavourite> _result = new ArrayList<MovieFavourite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieFavourite _item;
            final int _tmpStream_id;
            // The int and long columns are read without a NULL check, unlike the string columns
            // below.
            _tmpStream_id = _cursor.getInt(_cursorIndexOfStreamId);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpName;
            // Checking isNull before getString keeps a NULL column as null in the entity instead
            // of relying on what the cursor returns for NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStream_type;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStream_type = null;
            } else {
              _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStream_icon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStream_icon = null;
            } else {
              _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final long _tmpAdded;
            _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
            final String _tmpIs_adult;
            if (_cursor.isNull(_cursorIndexOfIsAdult)) {
              _tmpIs_adult = null;
            } else {
              _tmpIs_adult = _cursor.getString(_cursorIndexOfIsAdult);
            }
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainer_extension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainer_extension = null;
            } else {
              _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustom_sid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustom_sid = null;
            } else {
              _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirect_source;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirect_source = null;
            } else {
              _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpDomain_name;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmpDomain_name = null;
            } else {
              _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
            }
            // Arguments are passed in MovieFavourite's constructor order, which has to stay in
            // step with the column order used by insert.
            _item = new MovieFavourite(_tmpStream_id,_tmpNum,_tmpName,_tmpStream_type,_tmpStream_icon,_tmpRating,_tmpRating_5based,_tmpAdded,_tmpIs_adult,_tmpCategory_id,_tmpContainer_extension,_tmpCustom_sid,_tmpDirect_source,_tmpDomain_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every refresh, including when mapping throws, but the
          // statement is kept for the next refresh.
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage-collected, because it is shared by
      // every refresh the LiveData performs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MovieFavourite>> getFavouritesByDomain(final String domain_name) {
    // Same LiveData mapping as getFavourites, limited to rows whose domain_name equals the
    // argument.
    final String _sql = "SELECT * FROM MovieFavourite WHERE domain_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; because domain_name = NULL is never true in SQL, that
    // query returns an empty list instead of rows with a null domain.
    if (domain_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain_name);
    }
    // The bound argument stays on the statement, so every refresh repeats the query for the same
    // domain.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MovieFavourite"}, false, new Callable<List<MovieFavourite>>() {
      @Override
      public List<MovieFavourite> call() throws Exception {
        // The callable is copied from getFavourites; a change to the column mapping there has to
        // be made here as well.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
          // For example, a domain with three stored favourites yields a list of three entities, in
          // the order the cursor returns them.
          final List<MovieFavourite> _result = new ArrayList<MovieFavourite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieFavourite _item;
            final int _tmpStream_id;
            _tmpStream_id = _cursor.getInt(_cursorIndexOfStreamId);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStream_type;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStream_type = null;
            } else {
              _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStream_icon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStream_icon = null;
            } else {
              _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final long _tmpAdded;
            _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
            final String _tmpIs_adult;
            if (_cursor.isNull(_cursorIndexOfIsAdult)) {
              _tmpIs_adult = null;
            } else {
              _tmpIs_adult = _cursor.getString(_cursorIndexOfIsAdult);
            }
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainer_extension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainer_extension = null;
            } else {
              _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustom_sid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustom_sid = null;
            } else {
              _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirect_source;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirect_source = null;
            } else {
              _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpDomain_name;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmpDomain_name = null;
            } else {
              _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
            }
            // Same argument order as in getFavourites and insert; the three copies must stay in
            // step.
            _item = new MovieFavourite(_tmpStream_id,_tmpNum,_tmpName,_tmpStream_type,_tmpStream_icon,_tmpRating,_tmpRating_5based,_tmpAdded,_tmpIs_adult,_tmpCategory_id,_tmpContainer_extension,_tmpCustom_sid,_tmpDirect_source,_tmpDomain_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize, not after each call, keeps the bound domain argument available to
      // later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs one blocking query on the caller's thread and returns the first matching favourite, or
  // null when none matches.
  @Override
  public MovieFavourite getByStreamId(final String stream_id) {
    final String _sql = "SELECT * FROM MovieFavourite WHERE stream_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so the method returns null.
    if (stream_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_id);
    }
    // The guard is placed after binding but before the query opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      final MovieFavourite _result;
      // Only the first row is mapped; if several rows share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpStream_id;
        _tmpStream_id = _cursor.getInt(_cursorIndexOfStreamId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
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
        final long _tmpAdded;
        _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
        final String _tmpIs_adult;
        if (_cursor.isNull(_cursorIndexOfIsAdult)) {
          _tmpIs_adult = null;
        } else {
          _tmpIs_adult = _cursor.getString(_cursorIndexOfIsAdult);
        }
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpContainer_extension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainer_extension = null;
        } else {
          _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        final String _tmpCustom_sid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpDomain_name;
        if (_cursor.isNull(_cursorIndexOfDomainName)) {
          _tmpDomain_name = null;
        } else {
          _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
        }
        // Mapping and argument order are the same as in the list queries, applied to a single row.
        _result = new MovieFavourite(_tmpStream_id,_tmpNum,_tmpName,_tmpStream_type,_tmpStream_icon,_tmpRating,_tmpRating_5based,_tmpAdded,_tmpIs_adult,_tmpCategory_id,_tmpContainer_extension,_tmpCustom_sid,_tmpDirect_source,_tmpDomain_name);
      } else {
        // An empty result gives null, so callers must check for null before using the entity.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, the statement is used only once here, so it is released
      // together with the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long or String and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
