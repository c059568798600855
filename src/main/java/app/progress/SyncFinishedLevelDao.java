/*
 * Room DAO for the SyncFinishedLevelEntity queue: a batch delete by filename list, an insert that
 * replaces a row with the same key, and a full read.
 */
package app.progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface SyncFinishedLevelDao {

    @Query("DELETE FROM SyncFinishedLevelEntity WHERE filename IN (:filenames)")
    void deleteByFilenames(List<String> filenames);

    /**
     * Replacing means that a second finish of the same key keeps only the newer finishTime.
     */
    @Insert(onConflict = REPLACE)
    void insert(SyncFinishedLevelEntity... syncFinishedLevelEntities);

    @Query("SELECT * FROM SyncFinishedLevelEntity")
    List<SyncFinishedLevelEntity> getAll();
}
