/*
 * Room DAO for StartedLevelEntity rows. Inserts skip filenames already present, getAllFilenames
 * returns just the key column, and deleteByFilename removes one name.
 */
package app.progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

@Dao
public interface StartedLevelDao {
    @Insert(onConflict = IGNORE)
    void insert(List<StartedLevelEntity> list);

    /**
     * Returns only the names, not entity objects.
     */
    @Query("SELECT filename FROM StartedLevelEntity")
    List<String> getAllFilenames();

    @Query("DELETE FROM StartedLevelEntity WHERE filename = :filename")
    void deleteByFilename(String filename);

    @Insert(onConflict = IGNORE)
    void insertAll(StartedLevelEntity... startedLevelEntities);

}
