package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A started level waiting to be sent to the server, keyed by filename + "s" + size
 * (table SyncStartedLevelEntity).
 */
@Entity
public class FinishedLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public long finishTime;

    public FinishedLevelEntity(@NonNull String filename, long finishTime) {
        this.filename = filename;
        this.finishTime = finishTime;
    }
}
