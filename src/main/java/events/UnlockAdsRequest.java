package events;

import com.jalsario.relax.color.model.Level;

/**
 * Asks the main screen to unlock a level with a rewarded video.
 */
public class UnlockAdsRequest {
    private final Level level;

    public UnlockAdsRequest(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
