package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A liked level; the filename is the primary key (table LikedLevelEntity).
 */
@Entity
public class LikedLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public LikedLevelEntity(@NonNull String filename) {
        this.filename = filename;
    }
}
