package events;

import com.jalsario.relax.color.model.Level;

/**
 * Posted when a rewarded video counted towards unlocking a level.
 */
public class LevelRewardEvent {
    private final Level level;

    public LevelRewardEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
