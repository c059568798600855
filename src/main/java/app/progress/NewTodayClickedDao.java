/*
 * Room DAO for NewTodayClickedEntity rows. Both insert methods skip a filename that is already
 * stored, and findByFilename returns null when no row matches.
 */
package app.progress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;

@Dao
public interface NewTodayClickedDao {
    /**
     * The list and varargs forms share one insert statement.
     */
    @Insert(onConflict = IGNORE)
    void insert(List<NewTodayClickedEntity> list);

    @Query("SELECT * FROM NewTodayClickedEntity WHERE filename = :filename LIMIT 1")
    NewTodayClickedEntity findByFilename(String filename);

    @Insert(onConflict = IGNORE)
    void insertAll(NewTodayClickedEntity... list);
}
