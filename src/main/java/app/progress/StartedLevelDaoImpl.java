/*
 * Runs StartedLevelDao against a RoomDatabase. Inserts, from a list or from varargs, go through
 * one INSERT OR IGNORE adapter inside a transaction, so names already started are kept as they
 * are. getAllFilenames reads only the key column. deleteByFilename borrows the shared delete
 * statement, binds the name, runs it in a transaction and hands the statement back in finally.
 */
package app.progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StartedLevelDaoImpl implements StartedLevelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StartedLevelEntity> __insertionAdapterOfStartedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<StartedLevelEntity> __deletionAdapterOfStartedLevelEntity;

  private final EntityDeletionOrUpdateAdapter<StartedLevelEntity> __updateAdapterOfStartedLevelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StartedLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartedLevelEntity = new EntityInsertionAdapter<StartedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE with the filename key: starting the same level again adds nothing.
        return "INSERT OR IGNORE INTO `StartedLevelEntity` (`filename`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    this.__deletionAdapterOfStartedLevelEntity = new EntityDeletionOrUpdateAdapter<StartedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by filename.
        return "DELETE FROM `StartedLevelEntity` WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartedLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    this.__updateAdapterOfStartedLevelEntity = new EntityDeletionOrUpdateAdapter<StartedLevelEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds one filename to both SET and WHERE.
        return "UPDATE OR ABORT `StartedLevelEntity` SET `filename` = ? WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartedLevelEntity value) {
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
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartedLevelEntity WHERE filename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartedLevelEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed for a single String column.
    return Collections.emptyList();
  }

  @Override
  public void insert(List<StartedLevelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the call land in one transaction, so a throw part-way leaves none of them.
      __insertionAdapterOfStartedLevelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllFilenames() {
    final String _sql = "SELECT filename FROM StartedLevelEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position because the query selects only filename; a NULL value
        // becomes a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByFilename(String filename) {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and returned in finally, so the next call can reuse the
    // compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilename.acquire();
    if (filename == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, filename);
    }
    __db.beginTransaction();
    try {
      // Deleting a name with no row affects zero rows and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilename.release(_stmt);
    }
  }

  @Override
  public void insertAll(StartedLevelEntity... startedLevelEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter as insert, for callers holding single entities.
      __insertionAdapterOfStartedLevelEntity.insert(startedLevelEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
