/*
 * Hands out one cached implementation per DAO and defines how schema version 3 is created, dropped
 * and validated. The first call to a DAO getter builds its implementation under the database lock
 * and keeps it in a volatile field for later calls. createOpenHelper wraps a delegate whose hooks
 * Room runs while opening the file: createAllTables on a new file, dropAllTables then
 * createAllTables on a destructive migration, and onOpen on every open. The tracker's table list,
 * the CREATE and DROP statements, the validation checks and clearAllTables all name the same
 * tables and must be kept in step.
 */
package com.jalsario.relax.color.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import progress.AdsLevelDao;
import progress.AdsLevelDaoImpl;
import app.progress.FinishedLevelDao;
import progress.FinishedLevelDaoImpl;
import progress.FinishedLevelsDao;
import progress.FinishedLevelsDaoImpl;
import app.progress.LikedLevelDao;
import app.progress.LikedLevelDaoImpl;
import progress.LikedLevelsDao;
import progress.LikedLevelsDaoImpl;
import app.progress.NewTodayClickedDao;
import app.progress.NewTodayClickedDaoImpl;
import app.progress.StartedLevelDao;
import app.progress.StartedLevelDaoImpl;
import app.progress.SyncFinishedLevelDao;
import app.progress.SyncFinishedLevelDaoImpl;
import progress.SyncStartedLevelDao;
import progress.SyncStartedLevelDaoImpl;
import progress.SyncUnlockedCollectionDao;
import progress.SyncUnlockedCollectionDaoImpl;
import progress.UnlockedCollectionDao;
import progress.UnlockedCollectionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database. It builds one instance of each DAO on first use and describes the schema that
 * is created, dropped and checked on open. Field and getter names follow the abstract getters, so
 * each names the table its DAO works on.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is written once, by its getter, under the lock on this object.
   * Volatile lets the getter's unlocked first read see a fully constructed DAO.
   */
  private volatile AdsLevelDao adsLevelDao;

  private volatile FinishedLevelsDao finishedLevelDao;

  private volatile SyncUnlockedCollectionDao unlockedLevelDao;

  private volatile StartedLevelDao startedLevelDao;

  private volatile NewTodayClickedDao newTodayClickedDao;

  private volatile SyncStartedLevelDao syncUnlockedLevelDao;

  private volatile LikedLevelsDao syncUnlockedCollectionDao;

  private volatile FinishedLevelDao syncStartedLevelDao;

  private volatile SyncFinishedLevelDao syncFinishedLevelDao;

  private volatile LikedLevelDao likedLevelDao;

  private volatile UnlockedCollectionDao unlockedCollectionDao;

  /**
   * Double-checked lazy creation. A non-null field is returned without locking. Otherwise the lock
   * on this database is taken and the field is checked again, so two threads that both saw null
   * still build only one AdsLevelDaoImpl and both return it.
   */
  @Override
  public AdsLevelDao getAdsLevelDao() {
    if (adsLevelDao != null) {
      return adsLevelDao;
    } else {
      synchronized(this) {
        // Second check: another thread may have set the field while this one waited for the lock.
        if (adsLevelDao == null) {
          adsLevelDao = new AdsLevelDaoImpl(this);
        }
        // Returned while still holding the lock, so the value handed back is the one just checked
        // or built.
        return adsLevelDao;
      }
    }
  }

  /**
   * Same pattern as getAdsLevelDao. It builds a FinishedLevelsDaoImpl and passes this database, so
   * the DAO runs its queries on it.
   */
  @Override
  public FinishedLevelsDao getFinishedLevelDao() {
    if (finishedLevelDao != null) {
      return finishedLevelDao;
    } else {
      synchronized(this) {
        if (finishedLevelDao == null) {
          finishedLevelDao = new FinishedLevelsDaoImpl(this);
        }
        return finishedLevelDao;
      }
    }
  }

  /**
   * Same pattern; caches a LikedLevelDaoImpl in likedLevelDao.
   */
  @Override
  public LikedLevelDao getLikedLevelDao() {
    if (likedLevelDao != null) {
      return likedLevelDao;
    } else {
      synchronized(this) {
        if (likedLevelDao == null) {
          likedLevelDao = new LikedLevelDaoImpl(this);
        }
        return likedLevelDao;
      }
    }
  }

  /**
   * Same pattern; caches a NewTodayClickedDaoImpl.
   */
  @Override
  public NewTodayClickedDao getNewTodayClickedDao() {
    if (newTodayClickedDao != null) {
      return newTodayClickedDao;
    } else {
      synchronized(this) {
        if (newTodayClickedDao == null) {
          newTodayClickedDao = new NewTodayClickedDaoImpl(this);
        }
        return newTodayClickedDao;
      }
    }
  }

  /**
   * Same pattern; caches a StartedLevelDaoImpl.
   */
  @Override
  public StartedLevelDao getStartedLevelDao() {
    if (startedLevelDao != null) {
      return startedLevelDao;
    } else {
      synchronized(this) {
        if (startedLevelDao == null) {
          startedLevelDao = new StartedLevelDaoImpl(this);
        }
        return startedLevelDao;
      }
    }
  }

  /**
   * Same pattern; caches a SyncFinishedLevelDaoImpl.
   */
  @Override
  public SyncFinishedLevelDao getSyncFinishedLevelDao() {
    if (syncFinishedLevelDao != null) {
      return syncFinishedLevelDao;
    } else {
      synchronized(this) {
        if (syncFinishedLevelDao == null) {
          syncFinishedLevelDao = new SyncFinishedLevelDaoImpl(this);
        }
        return syncFinishedLevelDao;
      }
    }
  }

  /**
   * Same pattern. The object built and cached in syncStartedLevelDao is a FinishedLevelDaoImpl,
   * which matches the declared return type FinishedLevelDao.
   */
  @Override
  public FinishedLevelDao getSyncStartedLevelDao() {
    if (syncStartedLevelDao != null) {
      return syncStartedLevelDao;
    } else {
      synchronized(this) {
        if (syncStartedLevelDao == null) {
          syncStartedLevelDao = new FinishedLevelDaoImpl(this);
        }
        return syncStartedLevelDao;
      }
    }
  }

  /**
   * Same pattern. The field syncUnlockedCollectionDao holds a LikedLevelsDaoImpl, as the return
   * type LikedLevelsDao requires.
   */
  @Override
  public LikedLevelsDao getSyncUnlockedCollectionDao() {
    if (syncUnlockedCollectionDao != null) {
      return syncUnlockedCollectionDao;
    } else {
      synchronized(this) {
        if (syncUnlockedCollectionDao == null) {
          syncUnlockedCollectionDao = new LikedLevelsDaoImpl(this);
        }
        return syncUnlockedCollectionDao;
      }
    }
  }

  /**
   * Same pattern; syncUnlockedLevelDao holds a SyncStartedLevelDaoImpl.
   */
  @Override
  public SyncStartedLevelDao getSyncUnlockedLevelDao() {
    if (syncUnlockedLevelDao != null) {
      return syncUnlockedLevelDao;
    } else {
      synchronized(this) {
        if (syncUnlockedLevelDao == null) {
          syncUnlockedLevelDao = new SyncStartedLevelDaoImpl(this);
        }
        return syncUnlockedLevelDao;
      }
    }
  }

  /**
   * Same pattern; caches an UnlockedCollectionDaoImpl.
   */
  @Override
  public UnlockedCollectionDao getUnlockedCollectionDao() {
    if (unlockedCollectionDao != null) {
      return unlockedCollectionDao;
    } else {
      synchronized(this) {
        if (unlockedCollectionDao == null) {
          unlockedCollectionDao = new UnlockedCollectionDaoImpl(this);
        }
        return unlockedCollectionDao;
      }
    }
  }

  /**
   * Same pattern; unlockedLevelDao holds a SyncUnlockedCollectionDaoImpl.
   */
  @Override
  public SyncUnlockedCollectionDao getUnlockedLevelDao() {
    if (unlockedLevelDao != null) {
      return unlockedLevelDao;
    } else {
      synchronized(this) {
        if (unlockedLevelDao == null) {
          unlockedLevelDao = new SyncUnlockedCollectionDaoImpl(this);
        }
        return unlockedLevelDao;
      }
    }
  }

  /**
   * Builds the tracker Room uses to tell observers which tables changed after a write.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No database views are declared, so the view map and the view dependency map both stay empty.
    HashMap<String, String> viewMap = new HashMap<>(0);
    HashMap<String, Set<String>> dependencies = new HashMap<>(0);
    // Only the eleven tables named here are tracked for changes. A new table has to be listed
    // here, created in createAllTables() and checked in onValidateSchema().
    return new InvalidationTracker(this, viewMap, dependencies, "AdsLevelEntity","FinishedLevelEntity","UnlockedLevelEntity","StartedLevelEntity","SyncFinishedLevelEntity","SyncUnlockedLevelEntity","NewTodayClickedEntity","LikedLevelEntity","SyncStartedLevelEntity","UnlockedCollectionEntity","SyncUnlockedCollectionEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(3) sets the schema version that Room compares with the version stored in the file,
    // and a different stored version starts a migration. The first string after the delegate must
    // equal the identity hash written into room_master_table in createAllTables, because Room
    // compares the two on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new, empty file. IF NOT EXISTS lets the statements run again without error on
        // tables that already exist. Every table has one TEXT primary key, so each filename or id
        // can appear at most once per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsLevelEntity` (`filename` TEXT NOT NULL, `watch_ads_left` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FinishedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        // UnlockedLevelEntity and the other one-column tables hold nothing but the key, so the
        // presence of a row is all they store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StartedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncFinishedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncUnlockedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewTodayClickedEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LikedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        // SyncStartedLevelEntity carries a NOT NULL finishTime column like FinishedLevelEntity,
        // and its expected columns in onValidateSchema list that column too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncStartedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        // The two collection tables use id as their key rather than filename.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockedCollectionEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncUnlockedCollectionEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created alongside the app tables so that the identity hash
        // can be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row for that id however often this
        // runs. The hash must match the one passed to RoomOpenHelper, or Room rejects the file on
        // open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8286769a5f568a01d1af7961bd8b0cf7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops exactly the tables that createAllTables() creates, in the same order. IF EXISTS keeps a missing
        // table from raising an error.
        _db.execSQL("DROP TABLE IF EXISTS `AdsLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FinishedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UnlockedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StartedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncFinishedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncUnlockedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NewTodayClickedEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LikedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncStartedLevelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UnlockedCollectionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncUnlockedCollectionEntity`");
        // After the drops, each entry of mCallbacks is called with the same handle, in list order. A null list
        // skips this step.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to each entry of mCallbacks. Nothing is created or dropped here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored in mDatabase first, so it is already set when the tracker and the callback
        // entries run.
        AppDatabase_Impl.this.mDatabase = _db;
        // Attaches the invalidation tracker to this open connection, so that writes made through
        // it can be reported to observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to do after a migration. None of the tables in createAllTables is a
      // full-text-search table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration step runs, so they
        // cannot fire on tables that a migration changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables in the order createAllTables creates them and returns at the first one
      // whose schema differs, so a failure report names only that table. A false result makes Room
      // fail the open rather than use a file whose layout the DAOs do not expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAdsLevelEntity = new HashMap<String, TableInfo.Column>(2);
        // These entries must mirror the CREATE TABLE text in createAllTables(): name, type, NOT NULL (true) and
        // key marker (1 for the key column, 0 otherwise). Any difference makes validation fail for
        // this table.
        _columnsAdsLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsAdsLevelEntity.put("watch_ads_left", new TableInfo.Column("watch_ads_left", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because the expected AdsLevelEntity declares no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsLevelEntity = new TableInfo("AdsLevelEntity", _columnsAdsLevelEntity, _foreignKeysAdsLevelEntity, _indicesAdsLevelEntity);
        // Reads the columns, foreign keys and indices the table actually has in the opened file.
        final TableInfo _existingAdsLevelEntity = TableInfo.read(_db, "AdsLevelEntity");
        // equals compares the name, columns, foreign keys and indices. On any difference, the
        // result carries both descriptions, so the message shows expected against found.
        if (!_infoAdsLevelEntity.equals(_existingAdsLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsLevelEntity(com.jalsario.relax.color.db.AdsLevelEntity).\n"
                  + " Expected:\n" + _infoAdsLevelEntity + "\n"
                  + " Found:\n" + _existingAdsLevelEntity);
        }
        // FinishedLevelEntity expects the filename key plus a NOT NULL INTEGER finishTime, as in
        // its CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsFinishedLevelEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsFinishedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsFinishedLevelEntity.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinishedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinishedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinishedLevelEntity = new TableInfo("FinishedLevelEntity", _columnsFinishedLevelEntity, _foreignKeysFinishedLevelEntity, _indicesFinishedLevelEntity);
        final TableInfo _existingFinishedLevelEntity = TableInfo.read(_db, "FinishedLevelEntity");
        if (!_infoFinishedLevelEntity.equals(_existingFinishedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FinishedLevelEntity(com.jalsario.relax.color.db.FinishedLevelEntity).\n"
                  + " Expected:\n" + _infoFinishedLevelEntity + "\n"
                  + " Found:\n" + _existingFinishedLevelEntity);
        }
        // Each one-column table gets a map of capacity 1 that holds only the filename key.
        final HashMap<String, TableInfo.Column> _columnsUnlockedLevelEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedLevelEntity = new TableInfo("UnlockedLevelEntity", _columnsUnlockedLevelEntity, _foreignKeysUnlockedLevelEntity, _indicesUnlockedLevelEntity);
        final TableInfo _existingUnlockedLevelEntity = TableInfo.read(_db, "UnlockedLevelEntity");
        if (!_infoUnlockedLevelEntity.equals(_existingUnlockedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnlockedLevelEntity(com.jalsario.relax.color.db.UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoUnlockedLevelEntity + "\n"
                  + " Found:\n" + _existingUnlockedLevelEntity);
        }
        // StartedLevelEntity is checked like UnlockedLevelEntity, with a lone filename key.
        final HashMap<String, TableInfo.Column> _columnsStartedLevelEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsStartedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartedLevelEntity = new TableInfo("StartedLevelEntity", _columnsStartedLevelEntity, _foreignKeysStartedLevelEntity, _indicesStartedLevelEntity);
        final TableInfo _existingStartedLevelEntity = TableInfo.read(_db, "StartedLevelEntity");
        if (!_infoStartedLevelEntity.equals(_existingStartedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StartedLevelEntity(com.jalsario.relax.color.db.StartedLevelEntity).\n"
                  + " Expected:\n" + _infoStartedLevelEntity + "\n"
                  + " Found:\n" + _existingStartedLevelEntity);
        }
        // SyncFinishedLevelEntity expects the same two columns as FinishedLevelEntity.
        final HashMap<String, TableInfo.Column> _columnsSyncFinishedLevelEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncFinishedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsSyncFinishedLevelEntity.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncFinishedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncFinishedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncFinishedLevelEntity = new TableInfo("SyncFinishedLevelEntity", _columnsSyncFinishedLevelEntity, _foreignKeysSyncFinishedLevelEntity, _indicesSyncFinishedLevelEntity);
        final TableInfo _existingSyncFinishedLevelEntity = TableInfo.read(_db, "SyncFinishedLevelEntity");
        if (!_infoSyncFinishedLevelEntity.equals(_existingSyncFinishedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncFinishedLevelEntity(com.jalsario.relax.color.db.SyncFinishedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncFinishedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncFinishedLevelEntity);
        }
        // SyncUnlockedLevelEntity expects a lone filename key.
        final HashMap<String, TableInfo.Column> _columnsSyncUnlockedLevelEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsSyncUnlockedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncUnlockedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncUnlockedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncUnlockedLevelEntity = new TableInfo("SyncUnlockedLevelEntity", _columnsSyncUnlockedLevelEntity, _foreignKeysSyncUnlockedLevelEntity, _indicesSyncUnlockedLevelEntity);
        final TableInfo _existingSyncUnlockedLevelEntity = TableInfo.read(_db, "SyncUnlockedLevelEntity");
        if (!_infoSyncUnlockedLevelEntity.equals(_existingSyncUnlockedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncUnlockedLevelEntity(com.jalsario.relax.color.db.SyncUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncUnlockedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncUnlockedLevelEntity);
        }
        // NewTodayClickedEntity expects a lone filename key.
        final HashMap<String, TableInfo.Column> _columnsNewTodayClickedEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsNewTodayClickedEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewTodayClickedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewTodayClickedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewTodayClickedEntity = new TableInfo("NewTodayClickedEntity", _columnsNewTodayClickedEntity, _foreignKeysNewTodayClickedEntity, _indicesNewTodayClickedEntity);
        final TableInfo _existingNewTodayClickedEntity = TableInfo.read(_db, "NewTodayClickedEntity");
        if (!_infoNewTodayClickedEntity.equals(_existingNewTodayClickedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewTodayClickedEntity(com.jalsario.relax.color.db.NewTodayClickedEntity).\n"
                  + " Expected:\n" + _infoNewTodayClickedEntity + "\n"
                  + " Found:\n" + _existingNewTodayClickedEntity);
        }
        // LikedLevelEntity expects a lone filename key.
        final HashMap<String, TableInfo.Column> _columnsLikedLevelEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsLikedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedLevelEntity = new TableInfo("LikedLevelEntity", _columnsLikedLevelEntity, _foreignKeysLikedLevelEntity, _indicesLikedLevelEntity);
        final TableInfo _existingLikedLevelEntity = TableInfo.read(_db, "LikedLevelEntity");
        if (!_infoLikedLevelEntity.equals(_existingLikedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LikedLevelEntity(com.jalsario.relax.color.db.LikedLevelEntity).\n"
                  + " Expected:\n" + _infoLikedLevelEntity + "\n"
                  + " Found:\n" + _existingLikedLevelEntity);
        }
        // Expects the finishTime column that SyncStartedLevelEntity's CREATE TABLE declares.
        // Removing the column in only one of the two places makes validation fail here.
        final HashMap<String, TableInfo.Column> _columnsSyncStartedLevelEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncStartedLevelEntity.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsSyncStartedLevelEntity.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncStartedLevelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncStartedLevelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncStartedLevelEntity = new TableInfo("SyncStartedLevelEntity", _columnsSyncStartedLevelEntity, _foreignKeysSyncStartedLevelEntity, _indicesSyncStartedLevelEntity);
        final TableInfo _existingSyncStartedLevelEntity = TableInfo.read(_db, "SyncStartedLevelEntity");
        if (!_infoSyncStartedLevelEntity.equals(_existingSyncStartedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncStartedLevelEntity(com.jalsario.relax.color.db.SyncStartedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncStartedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncStartedLevelEntity);
        }
        // The collection tables are checked against an id key, not filename.
        final HashMap<String, TableInfo.Column> _columnsUnlockedCollectionEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsUnlockedCollectionEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedCollectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedCollectionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCollectionEntity = new TableInfo("UnlockedCollectionEntity", _columnsUnlockedCollectionEntity, _foreignKeysUnlockedCollectionEntity, _indicesUnlockedCollectionEntity);
        final TableInfo _existingUnlockedCollectionEntity = TableInfo.read(_db, "UnlockedCollectionEntity");
        if (!_infoUnlockedCollectionEntity.equals(_existingUnlockedCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnlockedCollectionEntity(com.jalsario.relax.color.db.UnlockedCollectionEntity).\n"
                  + " Expected:\n" + _infoUnlockedCollectionEntity + "\n"
                  + " Found:\n" + _existingUnlockedCollectionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncUnlockedCollectionEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsSyncUnlockedCollectionEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncUnlockedCollectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncUnlockedCollectionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncUnlockedCollectionEntity = new TableInfo("SyncUnlockedCollectionEntity", _columnsSyncUnlockedCollectionEntity, _foreignKeysSyncUnlockedCollectionEntity, _indicesSyncUnlockedCollectionEntity);
        final TableInfo _existingSyncUnlockedCollectionEntity = TableInfo.read(_db, "SyncUnlockedCollectionEntity");
        if (!_infoSyncUnlockedCollectionEntity.equals(_existingSyncUnlockedCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncUnlockedCollectionEntity(com.jalsario.relax.color.db.SyncUnlockedCollectionEntity).\n"
                  + " Expected:\n" + _infoSyncUnlockedCollectionEntity + "\n"
                  + " Found:\n" + _existingSyncUnlockedCollectionEntity);
        }
        // Reached only when all eleven tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8286769a5f568a01d1af7961bd8b0cf7", "188e5b1f00fa480d7b5c3d681144edbe");
    // The open callback built above goes into this configuration, together with the configured context and
    // database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory set in the Room builder configuration. It opens the file
    // when a readable or writable database is first requested, and it runs _openCallback at that
    // point.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Empties the same eleven tables in one transaction; the schema stays.
    super.assertNotMainThread();
    // Gets the writable handle first. This opens the file and runs the open callbacks if the file
    // was not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls them all back, so the tables are
      // emptied together or not at all.
      super.beginTransaction();
      for (String _table : new String[] {"AdsLevelEntity", "FinishedLevelEntity", "UnlockedLevelEntity", "StartedLevelEntity", "SyncFinishedLevelEntity", "SyncUnlockedLevelEntity", "NewTodayClickedEntity", "LikedLevelEntity", "SyncStartedLevelEntity", "UnlockedCollectionEntity", "SyncUnlockedCollectionEntity"}) {
        // DELETE with no WHERE clause removes every row but keeps the table. room_master_table is
        // not in the array, so its row stays.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * No auto-migrations are defined. AppDatabase's builder adds no migrations either and uses
   * destructive fallback, so a stored version other than 3 leads to dropAllTables followed by
   * createAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class, so none has to be supplied to the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds one entry for each DAO type returned by a getter, mapped to the converter classes its
    // implementation declares. On initialisation, Room checks that each listed converter was
    // supplied to the builder, and it fails if one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdsLevelDao.class, AdsLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FinishedLevelsDao.class, FinishedLevelsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncUnlockedCollectionDao.class, SyncUnlockedCollectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StartedLevelDao.class, StartedLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewTodayClickedDao.class, NewTodayClickedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncStartedLevelDao.class, SyncStartedLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LikedLevelsDao.class, LikedLevelsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FinishedLevelDao.class, FinishedLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncFinishedLevelDao.class, SyncFinishedLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LikedLevelDao.class, LikedLevelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnlockedCollectionDao.class, UnlockedCollectionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
