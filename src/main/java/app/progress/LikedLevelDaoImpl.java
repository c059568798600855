/*
 * Runs LikedLevelDao against a RoomDatabase using SQL fixed in this class. Writes open a
 * transaction, do the work, mark it successful and end it in finally, so a batch is
 * all-or-nothing. Reads acquire a RoomSQLiteQuery, bind the arguments, map each cursor row to a
 * new LikedLevelEntity, and close the cursor and release the query in finally. The statement
 * adapters are built once in the constructor and reused by every call on this instance.
 */
package app.progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LikedLevelDaoImpl implements LikedLevelDao {
  // Every method uses this database, and each call opens and ends its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LikedLevelEntity> __insertionAdapterOfLikedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<LikedLevelEntity> __deletionAdapterOfLikedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<LikedLevelEntity> __updateAdapterOfLikedLevelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LikedLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: liking a filename that is already stored rewrites that row instead of
    // failing.
    this.__insertionAdapterOfLikedLevelEntity = new EntityInsertionAdapter<LikedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LikedLevelEntity` (`filename`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedLevelEntity value) {
        // A null filename is bound as SQL NULL, and the same pattern repeats in every bind below.
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    // Matches by filename only, so any LikedLevelEntity carrying the right name deletes the row,
    // which lets a freshly built entity be passed in.
    this.__deletionAdapterOfLikedLevelEntity = new EntityDeletionOrUpdateAdapter<LikedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LikedLevelEntity` WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    // Binds the same filename into both SET and WHERE (slots 1 and 2), so an update rewrites a row
    // onto its own key.
    this.__updateAdapterOfLikedLevelEntity = new EntityDeletionOrUpdateAdapter<LikedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LikedLevelEntity` SET `filename` = ? WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        if (value.filename == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filename);
        }
      }
    };
    // Holds the single-name delete SQL; the delete-all statement below works the same way but
    // takes no argument.
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LikedLevelEntity WHERE filename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LikedLevelEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(LikedLevelEntity... likedLevelEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLikedLevelEntity.insert(likedLevelEntities);
      // Without this mark, endTransaction rolls back: if the second of three entities throws, the
      // first is undone too.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LikedLevelEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM LikedLevelEntity WHERE filename = ? LIMIT 1";
    // Acquired with one argument slot, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filename == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result has no filename column, rather than reading a wrong index.
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final LikedLevelEntity _result;
      // Only the first row is read. With no row the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result = new LikedLevelEntity(_tmpFilename);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the query to Room's pool
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(LikedLevelEntity... likedLevelEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity in turn inside the one transaction; a filename with no row changes
      // nothing.
      __deletionAdapterOfLikedLevelEntity.handleMultiple(likedLevelEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LikedLevelEntity> getAll() {
    final String _sql = "SELECT * FROM LikedLevelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<LikedLevelEntity> _result = new ArrayList<LikedLevelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LikedLevelEntity _item;
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item = new LikedLevelEntity(_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
