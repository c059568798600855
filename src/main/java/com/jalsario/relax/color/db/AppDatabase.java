/*
 * Keeps one process-wide Room database, built on the first getInstance() call and reused after
 * that, and declares the DAO accessors that the generated subclass implements. Callers reach every
 * table through getInstance() followed by one of these getters.
 */
package com.jalsario.relax.color.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalsario.relax.color.App;

import progress.AdsLevelDao;
import app.progress.FinishedLevelDao;
import progress.FinishedLevelsDao;
import app.progress.LikedLevelDao;
import progress.LikedLevelsDao;
import app.progress.NewTodayClickedDao;
import app.progress.StartedLevelDao;
import app.progress.SyncFinishedLevelDao;
import progress.SyncStartedLevelDao;
import progress.SyncUnlockedCollectionDao;
import progress.UnlockedCollectionDao;

/**
 * Room database over eleven progress tables, each with a single key column. Each accessor is
 * named for the table its DAO works on.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built database rather than
     * a half-set reference.
     */
    private static volatile AppDatabase instance;

    public static synchronized AppDatabase getInstance() {
        // only one thread of execution at a time
        // can enter this block of code
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Opens the file named levels with the application context.
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    // fallbackToDestructiveMigration drops and recreates every table when the
                    // stored schema version has no migration path, and saved progress is lost in
                    // that case.
                    instance = Room.databaseBuilder(
                                    App.getInstance(),
                                    AppDatabase.class, "levels"
                            )
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AdsLevelDao getAdsLevelDao();
    public abstract FinishedLevelsDao getFinishedLevelDao();
    public abstract LikedLevelDao getLikedLevelDao();
    public abstract NewTodayClickedDao getNewTodayClickedDao();
    public abstract StartedLevelDao getStartedLevelDao();
    public abstract SyncFinishedLevelDao getSyncFinishedLevelDao();
    public abstract FinishedLevelDao getSyncStartedLevelDao();
    public abstract LikedLevelsDao getSyncUnlockedCollectionDao();
    public abstract SyncStartedLevelDao getSyncUnlockedLevelDao();
    public abstract UnlockedCollectionDao getUnlockedCollectionDao();
    public abstract SyncUnlockedCollectionDao getUnlockedLevelDao();

}
