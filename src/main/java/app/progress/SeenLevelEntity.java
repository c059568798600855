package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An unlocked collection; the id is the primary key (table UnlockedCollectionEntity).
 */
@Entity
public class SeenLevelEntity {

    @PrimaryKey
    @NonNull
    public String id;

    public SeenLevelEntity(@NonNull String id) {
        this.id = id;
    }
}
