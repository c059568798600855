/*
 * Keeps one finishTime per level filename in table FinishedLevelEntity. Two insertion adapters
 * bind the same columns but handle conflicts differently: the single-entity insert uses INSERT OR
 * REPLACE, while the list insert uses INSERT OR IGNORE, so a batch never overwrites a stored time.
 * deleteByFilename reuses one prepared DELETE through SharedSQLiteStatement. getAll and
 * findByFilename map rows to LevelTimestampEntity. Every method works on the RoomDatabase given to
 * the constructor.
 */
package progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.LevelTimestampEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of FinishedLevelsDao over table FinishedLevelEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FinishedLevelsDaoImpl implements FinishedLevelsDao {
  private final RoomDatabase __db;

  // Used by insert(LevelTimestampEntity). A conflicting stored row is replaced, so the latest
  // single insert sets the finishTime.
  private final EntityInsertionAdapter<LevelTimestampEntity> __insertionAdapterOfLevelTimestampEntity;

  // Used by insert(List). A new row that conflicts with a stored one is skipped, so the stored
  // finishTime stays.
  private final EntityInsertionAdapter<LevelTimestampEntity> __insertionAdapterOfLevelTimestampEntityIgnore;

  // Holds one compiled DELETE that acquire hands out and release takes back, so repeated deletes
  // do not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  public FinishedLevelsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelTimestampEntity = new EntityInsertionAdapter<LevelTimestampEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FinishedLevelEntity` (`filename`,`finishTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelTimestampEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        stmt.bindLong(2, value.finishTime);
      }
    };
    this.__insertionAdapterOfLevelTimestampEntityIgnore = new EntityInsertionAdapter<LevelTimestampEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FinishedLevelEntity` (`filename`,`finishTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelTimestampEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        stmt.bindLong(2, value.finishTime);
      }
    };
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FinishedLevelEntity WHERE filename = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByFilename(String filename) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement has to go back through release. The finally block does this even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilename.acquire();
    if (filename == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, filename);
    }
    // Deletes every row with this filename. A filename with no row deletes nothing and raises no
    // error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and returns the statement for the next deleteByFilename call.
      __preparedStmtOfDeleteByFilename.release(_stmt);
    }
  }

  @Override
  public void insert(LevelTimestampEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLevelTimestampEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<LevelTimestampEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: with (a.lvl, 100) stored and filename as the conflicting key, inserting the list
      // [(a.lvl, 50), (b.lvl, 70)] keeps a.lvl at 100 and adds b.lvl at 70. The single insert of
      // (a.lvl, 50) would set a.lvl to 50 instead.
      __insertionAdapterOfLevelTimestampEntityIgnore.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LevelTimestampEntity> getAll() {
    final String _sql = "SELECT * FROM FinishedLevelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      // The list is sized to the row count. An empty table yields an empty list rather than null.
      final List<LevelTimestampEntity> _result = new ArrayList<LevelTimestampEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LevelTimestampEntity _item;
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final long _tmpFinishTime;
        // finishTime is read as a long, matching the bindLong it was written with.
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item = new LevelTimestampEntity(_tmpFilename,_tmpFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LevelTimestampEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM FinishedLevelEntity WHERE filename = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filename == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final LevelTimestampEntity _result;
      // Only the first matching row is read. When no row has this filename the method returns
      // null, which callers have to handle.
      if (_cursor.moveToFirst()) {
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result = new LevelTimestampEntity(_tmpFilename,_tmpFinishTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
