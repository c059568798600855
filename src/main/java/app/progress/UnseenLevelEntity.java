package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An unlocked collection waiting to be sent to the server (table
 * SyncUnlockedCollectionEntity).
 */
@Entity
public class UnseenLevelEntity {

    @PrimaryKey
    @NonNull
    public String id;

    public UnseenLevelEntity(@NonNull String id) {
        this.id = id;
    }
}
