/*
 * Room row whose only column is its filename primary key, so inserting one name twice yields one
 * row.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NewTodayClickedEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    public NewTodayClickedEntity(@NonNull String filename) {
        this.filename = filename;
    }
}
