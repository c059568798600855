package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.HiddenLevelEntity;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

/**
 * Unlocked levels (table UnlockedLevelEntity). Inserts ignore a filename already there;
 * findByFilename returns null when the level is locked.
 */
@Dao
public interface SyncUnlockedCollectionDao {
    @Insert(onConflict = IGNORE)
    void insert(HiddenLevelEntity entity);

    @Insert(onConflict = IGNORE)
    void insert(List<HiddenLevelEntity> list);

    @Query("SELECT * FROM UnlockedLevelEntity WHERE filename = :filename LIMIT 1")
    HiddenLevelEntity findByFilename(String filename);
}
