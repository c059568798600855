/*
 * Puts the unlocked-collection queries on a RoomDatabase. One insertion adapter, built in the
 * constructor, binds each entity's id into an INSERT OR IGNORE. Both insert methods run that
 * adapter inside a transaction. findByFilename binds its argument into a pooled one-row select and
 * maps the first row, if there is one, to a SeenLevelEntity.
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

import app.progress.SeenLevelEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of UnlockedCollectionDao over table UnlockedCollectionEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnlockedCollectionDaoImpl implements UnlockedCollectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeenLevelEntity> __insertionAdapterOfSeenLevelEntity;

  public UnlockedCollectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Both insert methods share this adapter. OR IGNORE turns an id that is already stored into a
    // silent no-op, not a constraint error.
    this.__insertionAdapterOfSeenLevelEntity = new EntityInsertionAdapter<SeenLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UnlockedCollectionEntity` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenLevelEntity value) {
        // A null id is bound as SQL NULL because bindString does not take null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(SeenLevelEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeenLevelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<SeenLevelEntity> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares this one transaction, so a failure partway through leaves none of its
    // rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeenLevelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SeenLevelEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM UnlockedCollectionEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null filename is bound as NULL. Since id = NULL is never true in SQL, the select finds no
    // row and the method returns null.
    if (filename == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filename);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SeenLevelEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new SeenLevelEntity(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every path, including a thrown mapping error, so neither the cursor nor the
      // pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
