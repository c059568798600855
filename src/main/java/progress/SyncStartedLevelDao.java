/*
 * Declares a Room DAO over the filename column of SyncUnlockedLevelEntity. insert skips a
 * conflicting row, getAllFilenames returns every stored filename, and deleteByFilenames removes
 * the rows whose filename is in the given list.
 */
package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.SyncStartedLevelEntity;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

/**
 * Unlocked levels not yet sent to the server (table SyncUnlockedLevelEntity).
 */
@Dao
public interface SyncStartedLevelDao {
    @Insert(onConflict = IGNORE)
    void insert(SyncStartedLevelEntity entity);

    @Query("SELECT filename FROM SyncUnlockedLevelEntity")
    List<String> getAllFilenames();

    @Query("DELETE FROM SyncUnlockedLevelEntity WHERE filename IN (:filenames)")
    void deleteByFilenames(List<String> filenames);
}
