package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The filename is the primary key. completeLevel writes keys here as filename + "s" + size, so
 * "a.png" with 12 gives "a.pngs12".
 */
@Entity
public class SyncFinishedLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    /**
     * Milliseconds from System.currentTimeMillis at the moment the level is completed.
     */
    public long finishTime;

    public SyncFinishedLevelEntity(@NonNull String filename, long finishTime) {
        this.filename = filename;
        this.finishTime = finishTime;
    }
}
