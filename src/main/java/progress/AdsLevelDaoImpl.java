/*
 * Stores and looks up one row per level filename in table AdsLevelEntity, with a count in
 * watch_ads_left. The constructor builds an INSERT OR REPLACE adapter bound to the database.
 * insert runs that adapter inside a transaction. findByFilename binds the filename into a pooled
 * query and maps the first row, if there is one, to an AdsLevelEntity.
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

import app.progress.AdsLevelEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of AdsLevelDao over table AdsLevelEntity.
 * Every write runs in its own transaction, and every read releases its cursor and statement
 * in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsLevelDaoImpl implements AdsLevelDao {
  private final RoomDatabase __db;

  // Built once per DAO. Its statement replaces any stored row the new row conflicts with, so a
  // repeated insert overwrites watch_ads_left instead of failing.
  private final EntityInsertionAdapter<AdsLevelEntity> __insertionAdapterOfAdsLevelEntity;

  public AdsLevelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsLevelEntity = new EntityInsertionAdapter<AdsLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsLevelEntity` (`filename`,`watch_ads_left`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsLevelEntity value) {
        // A null filename is bound as SQL NULL through bindNull, since bindString does not take
        // null.
        if (value.filename == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filename);
        }
        // watchAdsLeft goes through bindLong, the integer binder, and findByFilename reads it back
        // with getInt.
        stmt.bindLong(2, value.watchAdsLeft);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AdsLevelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsLevelEntity.insert(entity);
      // If insert throws, this line is skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdsLevelEntity findByFilename(String filename) {
    final String _sql = "SELECT * FROM AdsLevelEntity WHERE filename = ? LIMIT 1";
    // Takes a pooled query with one bind slot, which the finally block returns to the pool once
    // the cursor is closed.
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
      final int _cursorIndexOfWatchAdsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_ads_left");
      final AdsLevelEntity _result;
      // LIMIT 1 yields at most one row. An unknown filename leaves the cursor empty, so the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final int _tmpWatchAdsLeft;
        _tmpWatchAdsLeft = _cursor.getInt(_cursorIndexOfWatchAdsLeft);
        _result = new AdsLevelEntity(_tmpFilename,_tmpWatchAdsLeft);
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
