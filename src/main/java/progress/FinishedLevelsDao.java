package progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.progress.LevelTimestampEntity;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;
import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Finished levels with their finish time (table FinishedLevelEntity). A single insert replaces
 * the time of the same filename; a list insert (restored from the server) keeps a row already there.
 */
@Dao
public interface FinishedLevelsDao {
    @Query("DELETE FROM FinishedLevelEntity WHERE filename = :filename")
    void deleteByFilename(String filename);

    @Insert(onConflict = REPLACE)
    void insert(LevelTimestampEntity entity);

    @Insert(onConflict = IGNORE)
    void insert(List<LevelTimestampEntity> list);

    @Query("SELECT * FROM FinishedLevelEntity")
    List<LevelTimestampEntity> getAll();

    @Query("SELECT * FROM FinishedLevelEntity WHERE filename = :filename LIMIT 1")
    LevelTimestampEntity findByFilename(String filename);
}
