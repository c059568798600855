/*
 * Keeps string ids in table SyncUnlockedCollectionEntity. insert adds one id with INSERT OR IGNORE
 * inside a transaction. getAllFilenames reads the id column of every row into a list.
 * deleteByFilenames removes the rows whose id appears in a given list. The id strings returned by
 * getAllFilenames can be passed straight to deleteByFilenames to remove those same rows.
 */
package progress;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.UnseenLevelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of LikedLevelsDao over table SyncUnlockedCollectionEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LikedLevelsDaoImpl implements LikedLevelsDao {
  private final RoomDatabase __db;

  // An insert that conflicts with a stored row is skipped without error, so adding an id twice
  // leaves one row.
  private final EntityInsertionAdapter<UnseenLevelEntity> __insertionAdapterOfUnseenLevelEntity;

  public LikedLevelsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnseenLevelEntity = new EntityInsertionAdapter<UnseenLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SyncUnlockedCollectionEntity` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnseenLevelEntity value) {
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
  public void insert(UnseenLevelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnseenLevelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllFilenames() {
    final String _sql = "SELECT id FROM SyncUnlockedCollectionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so it is read at index 0 without a name lookup. A
        // NULL id becomes a null entry in the list.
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
  public void deleteByFilenames(List<String> filenames) {
    __db.assertNotSuspendingTransaction();
    // The placeholder count follows the list size, so the statement is compiled on each call. Two
    // ids give WHERE id IN (?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SyncUnlockedCollectionEntity WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, filenames.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    // Bind positions start at 1, so the counter starts at 1 and rises once per element, null ones
    // included.
    for (String _item : filenames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, the endTransaction in finally rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
