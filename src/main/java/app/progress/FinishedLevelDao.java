/*
 * Room DAO for the FinishedLevelEntity table. It deletes the rows whose filename is in a given
 * list, inserts rows that replace any row with the same key, and reads every row.
 */
package app.progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface FinishedLevelDao {
    @Query("DELETE FROM FinishedLevelEntity WHERE filename IN (:filenames)")
    void deleteByFilenames(List<String> filenames);

    @Insert(onConflict = REPLACE)
    void insert(FinishedLevelEntity... finishedLevelEntities);

    @Query("SELECT * FROM FinishedLevelEntity")
    List<FinishedLevelEntity> getAll();
}
