/*
 * Room row whose only column is its filename primary key, so the row existing is the whole record.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HiddenLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public HiddenLevelEntity(@NonNull String filename) {
        this.filename = filename;
    }
}
