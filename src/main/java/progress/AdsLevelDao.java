package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.AdsLevelEntity;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Rewarded videos left per level (table AdsLevelEntity). Insert replaces the row of the same
 * filename; findByFilename returns null when no row exists.
 */
@Dao
public interface AdsLevelDao {
    @Insert(onConflict = REPLACE)
    void insert(AdsLevelEntity entity);

    @Query("SELECT * FROM AdsLevelEntity WHERE filename = :filename LIMIT 1")
    AdsLevelEntity findByFilename(String filename);
}
