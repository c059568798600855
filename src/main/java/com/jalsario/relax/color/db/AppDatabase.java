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
 * Room database over eleven progress tables, each with a single key column. The return type of
 * each accessor, not its name, tells which DAO it hands out.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * volatile so a thread that reads the field outside the lock still sees a fully built
     * database.
     */
    private static volatile AppDatabase instance;

    public static synchronized AppDatabase getInstance() {
        // only one thread of execution at a time
        // can enter this block of code
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Built at most once, on the app-wide context from App.getInstance(). The name
                    // "levels" is the database file on disk, so renaming it opens a different,
                    // empty file.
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
    public abstract LikedLevelDao getUnlockedLevelDao();
    public abstract NewTodayClickedDao getStartedLevelDao();
    public abstract StartedLevelDao getSyncFinishedLevelDao();
    public abstract SyncFinishedLevelDao getSyncUnlockedLevelDao();
    public abstract FinishedLevelDao getNewTodayClickedDao();
    public abstract LikedLevelsDao getLikedLevelDao();
    public abstract SyncStartedLevelDao getSyncStartedLevelDao();
    public abstract UnlockedCollectionDao getUnlockedCollectionDao();
    public abstract SyncUnlockedCollectionDao getSyncUnlockedCollectionDao();

}
