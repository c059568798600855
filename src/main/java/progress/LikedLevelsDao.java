package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.UnseenLevelEntity;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

/**
 * Unlocked collections not yet sent to the server (table SyncUnlockedCollectionEntity, keyed by
 * id).
 */
@Dao
public interface LikedLevelsDao {
    @Insert(onConflict = IGNORE)
    void insert(UnseenLevelEntity entity);

    @Query("SELECT id FROM SyncUnlockedCollectionEntity")
    List<String> getAllFilenames();

    @Query("DELETE FROM SyncUnlockedCollectionEntity WHERE id IN (:filenames)")
    void deleteByFilenames(List<String> filenames);
}
