/*
 * Stores level filenames in table UnlockedLevelEntity and checks whether one is present. Both
 * insert overloads use a single INSERT OR IGNORE adapter, one taking an entity and one a list, and
 * each runs in its own transaction. findByFilename binds the name into a pooled query and returns
 * a HiddenLevelEntity for the first match, or null.
 */
package progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.HiddenLevelEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of SyncUnlockedCollectionDao over table UnlockedLevelEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncUnlockedCollectionDaoImpl implements SyncUnlockedCollectionDao {
  private final RoomDatabase __db;

  // Shared by both inserts, so a single entity and a list act alike on conflict: the new row is
  // dropped and the stored one kept.
  private final EntityInsertionAdapter<HiddenLevelEntity> __insertionAdapterOfHiddenLevelEntity;

  public SyncUnlockedCollectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiddenLevelEntity = new EntityInsertionAdapter<HiddenLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UnlockedLevelEntity` (`filename`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiddenLevelEntity value) {
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(HiddenLevelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHiddenLevelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<HiddenLevelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception part way through discards the rows
      // this call already inserted. Ignored conflicts raise no exception and do not stop the
      // batch.
      __insertionAdapterOfHiddenLevelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HiddenLevelEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM UnlockedLevelEntity WHERE filename = ? LIMIT 1";
    // One bind slot for the filename. The pooled query is released in finally after the cursor
    // closes.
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
      final HiddenLevelEntity _result;
      // An empty cursor means no row has this filename, and the method returns null. Otherwise the
      // entity carries only the filename read back.
      if (_cursor.moveToFirst()) {
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result = new HiddenLevelEntity(_tmpFilename);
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
