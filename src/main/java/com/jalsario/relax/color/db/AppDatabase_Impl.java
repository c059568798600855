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

import x0.g_2;
import x0.h_2;

/**
 * Concrete database. It builds one instance of each DAO on first use and describes the schema that
 * is created, dropped and checked on open. Field and getter names follow the abstract getters, so
 * the type, not the name, identifies each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile and written only once, under the lock on this. The unlocked fast
   * path in its getter therefore never sees a half-built object.
   */
  private volatile AdsLevelDao adsLevelDao;

  private volatile FinishedLevelsDao finishedLevelDao;

  private volatile SyncUnlockedCollectionDao syncUnlockedCollectionDao;

  private volatile StartedLevelDao syncFinishedLevelDao;

  private volatile NewTodayClickedDao startedLevelDao;

  private volatile SyncStartedLevelDao syncStartedLevelDao;

  private volatile LikedLevelsDao likedLevelDao;

  private volatile FinishedLevelDao newTodayClickedDao;

  private volatile SyncFinishedLevelDao syncUnlockedLevelDao;

  private volatile LikedLevelDao unlockedLevelDao;

  private volatile UnlockedCollectionDao unlockedCollectionDao;

  @Override
  public AdsLevelDao getAdsLevelDao() {
    // Fast path once the DAO exists, with no locking. The second null check under the lock keeps
    // two racing threads from creating two instances. Every getter below repeats this pattern.
    if (adsLevelDao != null) {
      return adsLevelDao;
    } else {
      // All getters lock on this, so building one DAO briefly blocks first-time callers of the
      // others.
      synchronized(this) {
        if (adsLevelDao == null) {
          adsLevelDao = new AdsLevelDaoImpl(this);
        }
        return adsLevelDao;
      }
    }
  }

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

  @Override
  public LikedLevelDao getUnlockedLevelDao() {
    if (unlockedLevelDao != null) {
      return unlockedLevelDao;
    } else {
      synchronized(this) {
        if (unlockedLevelDao == null) {
          unlockedLevelDao = new LikedLevelDaoImpl(this);
        }
        return unlockedLevelDao;
      }
    }
  }

  @Override
  public NewTodayClickedDao getStartedLevelDao() {
    if (startedLevelDao != null) {
      return startedLevelDao;
    } else {
      synchronized(this) {
        if (startedLevelDao == null) {
          startedLevelDao = new NewTodayClickedDaoImpl(this);
        }
        return startedLevelDao;
      }
    }
  }

  @Override
  public StartedLevelDao getSyncFinishedLevelDao() {
    if (syncFinishedLevelDao != null) {
      return syncFinishedLevelDao;
    } else {
      synchronized(this) {
        if (syncFinishedLevelDao == null) {
          syncFinishedLevelDao = new StartedLevelDaoImpl(this);
        }
        return syncFinishedLevelDao;
      }
    }
  }

  @Override
  public SyncFinishedLevelDao getSyncUnlockedLevelDao() {
    if (syncUnlockedLevelDao != null) {
      return syncUnlockedLevelDao;
    } else {
      synchronized(this) {
        if (syncUnlockedLevelDao == null) {
          syncUnlockedLevelDao = new SyncFinishedLevelDaoImpl(this);
        }
        return syncUnlockedLevelDao;
      }
    }
  }

  @Override
  public FinishedLevelDao getNewTodayClickedDao() {
    if (newTodayClickedDao != null) {
      return newTodayClickedDao;
    } else {
      synchronized(this) {
        if (newTodayClickedDao == null) {
          newTodayClickedDao = new FinishedLevelDaoImpl(this);
        }
        return newTodayClickedDao;
      }
    }
  }

  @Override
  public LikedLevelsDao getLikedLevelDao() {
    if (likedLevelDao != null) {
      return likedLevelDao;
    } else {
      synchronized(this) {
        if (likedLevelDao == null) {
          likedLevelDao = new LikedLevelsDaoImpl(this);
        }
        return likedLevelDao;
      }
    }
  }

  @Override
  public SyncStartedLevelDao getSyncStartedLevelDao() {
    if (syncStartedLevelDao != null) {
      return syncStartedLevelDao;
    } else {
      synchronized(this) {
        if (syncStartedLevelDao == null) {
          syncStartedLevelDao = new SyncStartedLevelDaoImpl(this);
        }
        return syncStartedLevelDao;
      }
    }
  }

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

  @Override
  public SyncUnlockedCollectionDao getSyncUnlockedCollectionDao() {
    if (syncUnlockedCollectionDao != null) {
      return syncUnlockedCollectionDao;
    } else {
      synchronized(this) {
        if (syncUnlockedCollectionDao == null) {
          syncUnlockedCollectionDao = new SyncUnlockedCollectionDaoImpl(this);
        }
        return syncUnlockedCollectionDao;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    // No views are declared, so both maps start empty.
    HashMap<String, String> viewMap = new HashMap<>(0);
    HashMap<String, Set<String>> dependencies = new HashMap<>(0);
    // Only the eleven tables named here are tracked for changes. A new table has to be listed
    // here, created in a() and checked in g().
    return new InvalidationTracker(this, viewMap, dependencies, "AdsLevelEntity","FinishedLevelEntity","UnlockedLevelEntity","StartedLevelEntity","SyncFinishedLevelEntity","SyncUnlockedLevelEntity","NewTodayClickedEntity","LikedLevelEntity","SyncStartedLevelEntity","UnlockedCollectionEntity","SyncUnlockedCollectionEntity");
  }

  @Override
  protected h_2 h(DatabaseConfiguration config) {
    // The 3 passed to the delegate is the schema version. It and the hashes at the end of this
    // constructor go together with the table definitions below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(g_2 _db) {
        // Every table is keyed by one non-null TEXT column, so a second row with the same filename
        // or id hits the key instead of adding a duplicate. IF NOT EXISTS lets this run against a
        // file where some tables already exist.
        _db.N("CREATE TABLE IF NOT EXISTS `AdsLevelEntity` (`filename` TEXT NOT NULL, `watch_ads_left` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `FinishedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `UnlockedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `StartedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `SyncFinishedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `SyncUnlockedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `NewTodayClickedEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `LikedLevelEntity` (`filename` TEXT NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `SyncStartedLevelEntity` (`filename` TEXT NOT NULL, `finishTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        _db.N("CREATE TABLE IF NOT EXISTS `UnlockedCollectionEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.N("CREATE TABLE IF NOT EXISTS `SyncUnlockedCollectionEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This hash must equal the first string passed to RoomOpenHelper below. If the two differ,
        // the stored identity no longer matches the expected schema.
        _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8286769a5f568a01d1af7961bd8b0cf7')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops exactly the tables that a() creates, in the same order. IF EXISTS keeps a missing
        // table from raising an error.
        _db.N("DROP TABLE IF EXISTS `AdsLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `FinishedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `UnlockedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `StartedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `SyncFinishedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `SyncUnlockedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `NewTodayClickedEntity`");
        _db.N("DROP TABLE IF EXISTS `LikedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `SyncStartedLevelEntity`");
        _db.N("DROP TABLE IF EXISTS `UnlockedCollectionEntity`");
        _db.N("DROP TABLE IF EXISTS `SyncUnlockedCollectionEntity`");
        // After the drops, each entry of h is called with the same handle, in list order. A null h
        // skips this step.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        // Only forwards to each entry of h. Nothing is created or dropped here.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The handle is stored in field a first, so it is already set when t(_db) and the h
        // entries run.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.t(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      // Left empty, so nothing runs at this point.
      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        w0.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(g_2 _db) {
        // Capacity 2 matches the two columns. Each table below sizes its map by its own column
        // count, 1 or 2.
        final HashMap<String, w0.g_2.a_2> _columnsAdsLevelEntity = new HashMap<String, w0.g_2.a_2>(2);
        // These entries must mirror the CREATE TABLE text in a(): name, type, NOT NULL (true) and
        // key marker (1 for the key column, 0 otherwise). Any difference makes validation fail for
        // this table.
        _columnsAdsLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsAdsLevelEntity.put("watch_ads_left", new w0.g_2.a_2("watch_ads_left", "INTEGER", true, 0, null, 1));
        // No table declares foreign keys or indices, here or in its CREATE statement, so these
        // sets stay empty.
        final HashSet<w0.g_2.b_2> _foreignKeysAdsLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesAdsLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoAdsLevelEntity = new w0.g_2("AdsLevelEntity", _columnsAdsLevelEntity, _foreignKeysAdsLevelEntity, _indicesAdsLevelEntity);
        // Reads the table as it actually exists in the opened file, for comparison with the
        // expected description.
        final w0.g_2 _existingAdsLevelEntity = w0.g_2.a(_db, "AdsLevelEntity");
        // Returns at the first table that differs, so later tables go unchecked. The message names
        // the table and prints both the expected and the found form.
        if (!_infoAdsLevelEntity.equals(_existingAdsLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsLevelEntity(com.jalsario.relax.color.db.AdsLevelEntity).\n"
                  + " Expected:\n" + _infoAdsLevelEntity + "\n"
                  + " Found:\n" + _existingAdsLevelEntity);
        }
        // Same two-column shape as AdsLevelEntity, with finishTime as the non-key INTEGER.
        final HashMap<String, w0.g_2.a_2> _columnsFinishedLevelEntity = new HashMap<String, w0.g_2.a_2>(2);
        _columnsFinishedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsFinishedLevelEntity.put("finishTime", new w0.g_2.a_2("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysFinishedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesFinishedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoFinishedLevelEntity = new w0.g_2("FinishedLevelEntity", _columnsFinishedLevelEntity, _foreignKeysFinishedLevelEntity, _indicesFinishedLevelEntity);
        final w0.g_2 _existingFinishedLevelEntity = w0.g_2.a(_db, "FinishedLevelEntity");
        if (!_infoFinishedLevelEntity.equals(_existingFinishedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FinishedLevelEntity(com.jalsario.relax.color.db.FinishedLevelEntity).\n"
                  + " Expected:\n" + _infoFinishedLevelEntity + "\n"
                  + " Found:\n" + _existingFinishedLevelEntity);
        }
        // Key-only table: filename is its single column, so the map holds one entry.
        final HashMap<String, w0.g_2.a_2> _columnsUnlockedLevelEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsUnlockedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysUnlockedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesUnlockedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoUnlockedLevelEntity = new w0.g_2("UnlockedLevelEntity", _columnsUnlockedLevelEntity, _foreignKeysUnlockedLevelEntity, _indicesUnlockedLevelEntity);
        final w0.g_2 _existingUnlockedLevelEntity = w0.g_2.a(_db, "UnlockedLevelEntity");
        if (!_infoUnlockedLevelEntity.equals(_existingUnlockedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnlockedLevelEntity(com.jalsario.relax.color.db.UnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoUnlockedLevelEntity + "\n"
                  + " Found:\n" + _existingUnlockedLevelEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsStartedLevelEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsStartedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysStartedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesStartedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoStartedLevelEntity = new w0.g_2("StartedLevelEntity", _columnsStartedLevelEntity, _foreignKeysStartedLevelEntity, _indicesStartedLevelEntity);
        final w0.g_2 _existingStartedLevelEntity = w0.g_2.a(_db, "StartedLevelEntity");
        if (!_infoStartedLevelEntity.equals(_existingStartedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StartedLevelEntity(com.jalsario.relax.color.db.StartedLevelEntity).\n"
                  + " Expected:\n" + _infoStartedLevelEntity + "\n"
                  + " Found:\n" + _existingStartedLevelEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsSyncFinishedLevelEntity = new HashMap<String, w0.g_2.a_2>(2);
        _columnsSyncFinishedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsSyncFinishedLevelEntity.put("finishTime", new w0.g_2.a_2("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysSyncFinishedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesSyncFinishedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoSyncFinishedLevelEntity = new w0.g_2("SyncFinishedLevelEntity", _columnsSyncFinishedLevelEntity, _foreignKeysSyncFinishedLevelEntity, _indicesSyncFinishedLevelEntity);
        final w0.g_2 _existingSyncFinishedLevelEntity = w0.g_2.a(_db, "SyncFinishedLevelEntity");
        if (!_infoSyncFinishedLevelEntity.equals(_existingSyncFinishedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncFinishedLevelEntity(com.jalsario.relax.color.db.SyncFinishedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncFinishedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncFinishedLevelEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsSyncUnlockedLevelEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsSyncUnlockedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysSyncUnlockedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesSyncUnlockedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoSyncUnlockedLevelEntity = new w0.g_2("SyncUnlockedLevelEntity", _columnsSyncUnlockedLevelEntity, _foreignKeysSyncUnlockedLevelEntity, _indicesSyncUnlockedLevelEntity);
        final w0.g_2 _existingSyncUnlockedLevelEntity = w0.g_2.a(_db, "SyncUnlockedLevelEntity");
        if (!_infoSyncUnlockedLevelEntity.equals(_existingSyncUnlockedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncUnlockedLevelEntity(com.jalsario.relax.color.db.SyncUnlockedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncUnlockedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncUnlockedLevelEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsNewTodayClickedEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsNewTodayClickedEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysNewTodayClickedEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesNewTodayClickedEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoNewTodayClickedEntity = new w0.g_2("NewTodayClickedEntity", _columnsNewTodayClickedEntity, _foreignKeysNewTodayClickedEntity, _indicesNewTodayClickedEntity);
        final w0.g_2 _existingNewTodayClickedEntity = w0.g_2.a(_db, "NewTodayClickedEntity");
        if (!_infoNewTodayClickedEntity.equals(_existingNewTodayClickedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewTodayClickedEntity(com.jalsario.relax.color.db.NewTodayClickedEntity).\n"
                  + " Expected:\n" + _infoNewTodayClickedEntity + "\n"
                  + " Found:\n" + _existingNewTodayClickedEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsLikedLevelEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsLikedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysLikedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesLikedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoLikedLevelEntity = new w0.g_2("LikedLevelEntity", _columnsLikedLevelEntity, _foreignKeysLikedLevelEntity, _indicesLikedLevelEntity);
        final w0.g_2 _existingLikedLevelEntity = w0.g_2.a(_db, "LikedLevelEntity");
        if (!_infoLikedLevelEntity.equals(_existingLikedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LikedLevelEntity(com.jalsario.relax.color.db.LikedLevelEntity).\n"
                  + " Expected:\n" + _infoLikedLevelEntity + "\n"
                  + " Found:\n" + _existingLikedLevelEntity);
        }
        // SyncStartedLevelEntity carries finishTime like the finished tables. This entry must keep
        // matching its CREATE line, which also has two columns.
        final HashMap<String, w0.g_2.a_2> _columnsSyncStartedLevelEntity = new HashMap<String, w0.g_2.a_2>(2);
        _columnsSyncStartedLevelEntity.put("filename", new w0.g_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsSyncStartedLevelEntity.put("finishTime", new w0.g_2.a_2("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysSyncStartedLevelEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesSyncStartedLevelEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoSyncStartedLevelEntity = new w0.g_2("SyncStartedLevelEntity", _columnsSyncStartedLevelEntity, _foreignKeysSyncStartedLevelEntity, _indicesSyncStartedLevelEntity);
        final w0.g_2 _existingSyncStartedLevelEntity = w0.g_2.a(_db, "SyncStartedLevelEntity");
        if (!_infoSyncStartedLevelEntity.equals(_existingSyncStartedLevelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncStartedLevelEntity(com.jalsario.relax.color.db.SyncStartedLevelEntity).\n"
                  + " Expected:\n" + _infoSyncStartedLevelEntity + "\n"
                  + " Found:\n" + _existingSyncStartedLevelEntity);
        }
        // Collection tables are keyed by id rather than filename. The same TEXT, NOT NULL and
        // key-marker rules apply.
        final HashMap<String, w0.g_2.a_2> _columnsUnlockedCollectionEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsUnlockedCollectionEntity.put("id", new w0.g_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysUnlockedCollectionEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesUnlockedCollectionEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoUnlockedCollectionEntity = new w0.g_2("UnlockedCollectionEntity", _columnsUnlockedCollectionEntity, _foreignKeysUnlockedCollectionEntity, _indicesUnlockedCollectionEntity);
        final w0.g_2 _existingUnlockedCollectionEntity = w0.g_2.a(_db, "UnlockedCollectionEntity");
        if (!_infoUnlockedCollectionEntity.equals(_existingUnlockedCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnlockedCollectionEntity(com.jalsario.relax.color.db.UnlockedCollectionEntity).\n"
                  + " Expected:\n" + _infoUnlockedCollectionEntity + "\n"
                  + " Found:\n" + _existingUnlockedCollectionEntity);
        }
        final HashMap<String, w0.g_2.a_2> _columnsSyncUnlockedCollectionEntity = new HashMap<String, w0.g_2.a_2>(1);
        _columnsSyncUnlockedCollectionEntity.put("id", new w0.g_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<w0.g_2.b_2> _foreignKeysSyncUnlockedCollectionEntity = new HashSet<w0.g_2.b_2>(0);
        final HashSet<w0.g_2.d_2> _indicesSyncUnlockedCollectionEntity = new HashSet<w0.g_2.d_2>(0);
        final w0.g_2 _infoSyncUnlockedCollectionEntity = new w0.g_2("SyncUnlockedCollectionEntity", _columnsSyncUnlockedCollectionEntity, _foreignKeysSyncUnlockedCollectionEntity, _indicesSyncUnlockedCollectionEntity);
        final w0.g_2 _existingSyncUnlockedCollectionEntity = w0.g_2.a(_db, "SyncUnlockedCollectionEntity");
        if (!_infoSyncUnlockedCollectionEntity.equals(_existingSyncUnlockedCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncUnlockedCollectionEntity(com.jalsario.relax.color.db.SyncUnlockedCollectionEntity).\n"
                  + " Expected:\n" + _infoSyncUnlockedCollectionEntity + "\n"
                  + " Found:\n" + _existingSyncUnlockedCollectionEntity);
        }
        // Reached only when all eleven tables matched their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8286769a5f568a01d1af7961bd8b0cf7", "188e5b1f00fa480d7b5c3d681144edbe");
    // The open callback built above goes into this configuration, together with config.b and
    // config.c.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<v0.b_2> j(Map<Class<? extends v0.a_2>, v0.a_2> autoMigrationSpecs) {
    // No auto-migrations. The list is empty whatever specs map is passed, including an empty one.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends v0.a_2>> n() {
    // No auto-migration spec classes are required, so the set is always empty.
    final HashSet<Class<? extends v0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    // Maps each DAO interface to the converter classes its implementation reports. All eleven DAOs
    // appear exactly once, keyed by interface rather than by implementation class.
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
