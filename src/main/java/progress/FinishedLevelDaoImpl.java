/*
 * Writes and reads filename and finishTime pairs in table SyncStartedLevelEntity. insert stores
 * any number of entities with INSERT OR REPLACE inside one transaction. getAll maps every row into
 * a list. deleteByFilenames builds a DELETE whose IN list has one placeholder per given filename.
 * All three methods share the RoomDatabase passed to the constructor.
 */
package progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.FinishedLevelDao;
import app.progress.FinishedLevelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of FinishedLevelDao over table SyncStartedLevelEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FinishedLevelDaoImpl implements FinishedLevelDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so an entity that conflicts with a stored row overwrites that row's
  // finishTime instead of raising a constraint error.
  private final EntityInsertionAdapter<FinishedLevelEntity> __insertionAdapterOfFinishedLevelEntity;

  public FinishedLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinishedLevelEntity = new EntityInsertionAdapter<FinishedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SyncStartedLevelEntity` (`filename`,`finishTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinishedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        stmt.bindLong(2, value.finishTime);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByFilenames(List<String> filenames) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list size, so it is built on each call. For three filenames it
    // reads DELETE FROM SyncStartedLevelEntity WHERE filename IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SyncStartedLevelEntity WHERE filename IN (");
    StringUtil.appendPlaceholders(_stringBuilder, filenames.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Bind positions start at 1, so the n-th filename fills placeholder n. A null element binds
    // NULL, which an IN comparison never matches.
    int _argIndex = 1;
    for (String _item : filenames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens. Only the execution runs inside it, and
    // setTransactionSuccessful commits it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(FinishedLevelEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction, so they are committed together. If any insert
      // throws, none of them is kept.
      __insertionAdapterOfFinishedLevelEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FinishedLevelEntity> getAll() {
    final String _sql = "SELECT * FROM SyncStartedLevelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      // The list is sized from getCount, and moveToNext starts before the first row, so each row
      // is visited once. An empty table gives an empty list, not null.
      final List<FinishedLevelEntity> _result = new ArrayList<FinishedLevelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FinishedLevelEntity _item;
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final long _tmpFinishTime;
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item = new FinishedLevelEntity(_tmpFilename,_tmpFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
