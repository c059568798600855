/*
 * Runs SyncFinishedLevelDao against a RoomDatabase for the finished-level sync queue, whose rows
 * hold a filename key and a finishTime. Inserts go through one INSERT OR REPLACE adapter in a
 * transaction, so queuing a key again overwrites its time. deleteByFilenames builds its IN clause
 * at call time to fit the list, compiles it, binds each name and runs it in a transaction. getAll
 * maps each cursor row to a new entity and frees the cursor and query in finally.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncFinishedLevelDaoImpl implements SyncFinishedLevelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncFinishedLevelEntity> __insertionAdapterOfSyncFinishedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<SyncFinishedLevelEntity> __deletionAdapterOfSyncFinishedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<SyncFinishedLevelEntity> __updateAdapterOfSyncFinishedLevelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SyncFinishedLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncFinishedLevelEntity = new EntityInsertionAdapter<SyncFinishedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // Two slots, filename then finishTime. A repeated key replaces the old row, so queuing
        // "a.pngs12" at time 100 and then at 200 leaves one row with 200.
        return "INSERT OR REPLACE INTO `SyncFinishedLevelEntity` (`filename`,`finishTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncFinishedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        // finishTime is a primitive long, so it is always bound and needs no null branch.
        stmt.bindLong(2, value.finishTime);
      }
    };
    this.__deletionAdapterOfSyncFinishedLevelEntity = new EntityDeletionOrUpdateAdapter<SyncFinishedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the filename key only.
        return "DELETE FROM `SyncFinishedLevelEntity` WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncFinishedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    this.__updateAdapterOfSyncFinishedLevelEntity = new EntityDeletionOrUpdateAdapter<SyncFinishedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // Three slots: the new filename, finishTime, and the filename again for WHERE.
        return "UPDATE OR ABORT `SyncFinishedLevelEntity` SET `filename` = ?,`finishTime` = ? WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncFinishedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        stmt.bindLong(2, value.finishTime);
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
      }
    };
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SyncFinishedLevelEntity WHERE filename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SyncFinishedLevelEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters, because the columns are a String and a long.
    return Collections.emptyList();
  }

  @Override
  public void deleteByFilenames(List<String> list) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SyncFinishedLevelEntity WHERE filename IN (");
    final int _inputSize = list.size();
    // One placeholder per element, so a list of three gives IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQL arguments count from 1.
    int _argIndex = 1;
    for (String _item : list) {
      // A null element binds as NULL, and filename IN (NULL) matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Names with no row are ignored; only rows that exist are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SyncFinishedLevelEntity... syncFinishedLevelEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction.
      __insertionAdapterOfSyncFinishedLevelEntity.insert(syncFinishedLevelEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SyncFinishedLevelEntity> getAll() {
    final String _sql = "SELECT * FROM SyncFinishedLevelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // Both column indices are looked up once, before the loop.
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      final List<SyncFinishedLevelEntity> _result = new ArrayList<SyncFinishedLevelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncFinishedLevelEntity _item;
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final long _tmpFinishTime;
        // Read straight as a long.
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _item = new SyncFinishedLevelEntity(_tmpFilename,_tmpFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
