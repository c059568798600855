package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An unlocked level waiting to be sent to the server (table SyncUnlockedLevelEntity).
 */
@Entity
public class SyncStartedLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public SyncStartedLevelEntity(@NonNull String filename) {
        this.filename = filename;
    }
}
