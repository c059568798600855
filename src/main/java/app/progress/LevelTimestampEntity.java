package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A finished level and when it was finished (table FinishedLevelEntity).
 */
@Entity
public class LevelTimestampEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public long finishTime;

    public LevelTimestampEntity(@NonNull String filename, long finishTime) {
        this.filename = filename;
        this.finishTime = finishTime;
    }
}
