/*
 * Runs NewTodayClickedDao against a RoomDatabase. Both insert methods feed the same INSERT OR
 * IGNORE adapter, each inside its own transaction, so names already present stay untouched and the
 * rest are added. findByFilename binds one argument, reads at most the first row, and returns null
 * when none matches. The cursor and query are freed in finally.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewTodayClickedDaoImpl implements NewTodayClickedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewTodayClickedEntity> __insertionAdapterOfNewTodayClickedEntity;

  private final EntityDeletionOrUpdateAdapter<NewTodayClickedEntity> __deletionAdapterOfNewTodayClickedEntity;

  private final EntityDeletionOrUpdateAdapter<NewTodayClickedEntity> __updateAdapterOfNewTodayClickedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilename;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewTodayClickedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewTodayClickedEntity = new EntityInsertionAdapter<NewTodayClickedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE with the filename primary key: inserting the same name again causes no error
        // and it stays one row.
        return "INSERT OR IGNORE INTO `NewTodayClickedEntity` (`filename`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewTodayClickedEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    this.__deletionAdapterOfNewTodayClickedEntity = new EntityDeletionOrUpdateAdapter<NewTodayClickedEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by filename only, the entity's single key column.
        return "DELETE FROM `NewTodayClickedEntity` WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewTodayClickedEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
    this.__updateAdapterOfNewTodayClickedEntity = new EntityDeletionOrUpdateAdapter<NewTodayClickedEntity>(__db) {
      @Override
      public String createQuery() {
        // The same filename is bound to both SET and WHERE, so the update keeps the row's key.
        return "UPDATE OR ABORT `NewTodayClickedEntity` SET `filename` = ? WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewTodayClickedEntity value) {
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
    // Holds the single-name delete and delete-all statements, each built from the SQL its
    // createQuery returns.
    this.__preparedStmtOfDeleteByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewTodayClickedEntity WHERE filename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewTodayClickedEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters, because the one column is a String.
    return Collections.emptyList();
  }

  @Override
  public void insert(List<NewTodayClickedEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A list of zero entities still opens and commits an empty transaction.
      __insertionAdapterOfNewTodayClickedEntity.insert(list);
      // Skipped when insert throws, so endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NewTodayClickedEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM NewTodayClickedEntity WHERE filename = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filename == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the filename column is absent.
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final NewTodayClickedEntity _result;
      // A null return means the name was never stored.
      if (_cursor.moveToFirst()) {
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result = new NewTodayClickedEntity(_tmpFilename);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(NewTodayClickedEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insert, with the same adapter and rules.
      __insertionAdapterOfNewTodayClickedEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
