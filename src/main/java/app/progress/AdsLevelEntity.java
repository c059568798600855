package app.progress;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many rewarded videos are still needed to unlock a level (table AdsLevelEntity).
 */
@Entity
public class AdsLevelEntity {

    @PrimaryKey
    @NonNull
    public String filename;

    @ColumnInfo(name = "watch_ads_left")
    public int watchAdsLeft;

    public AdsLevelEntity(@NonNull String filename, int watchAdsLeft) {
        this.filename = filename;
        this.watchAdsLeft = watchAdsLeft;
    }
}
