package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.SeenLevelEntity;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

/**
 * Unlocked collections (table UnlockedCollectionEntity, keyed by id). Inserts ignore an id
 * already there; findByFilename returns null when the collection is locked.
 */
@Dao
public interface UnlockedCollectionDao {
    @Insert(onConflict = IGNORE)
    void insert(SeenLevelEntity entity);

    @Insert(onConflict = IGNORE)
    void insert(List<SeenLevelEntity> list);

    @Query("SELECT * FROM UnlockedCollectionEntity WHERE id = :filename LIMIT 1")
    SeenLevelEntity findByFilename(String filename);
}
