/*
 * Room DAO for liked levels. Insert replaces a row with the same filename, findByFilename returns
 * null when no row matches, delete removes rows by their filename, and getAll reads the whole
 * table.
 */
package app.progress;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface LikedLevelDao {
    @Insert(onConflict = REPLACE)
    void insert(LikedLevelEntity... likedLevelEntities);

    @Query("SELECT * FROM LikedLevelEntity WHERE filename = :filename LIMIT 1")
    LikedLevelEntity findByFilename(String filename);

    @Delete
    void delete(LikedLevelEntity... likedLevelEntities);

    @Query("SELECT * FROM LikedLevelEntity")
    List<LikedLevelEntity> getAll();
}
