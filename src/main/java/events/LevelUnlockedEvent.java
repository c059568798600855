package events;

import com.jalsario.relax.color.model.Level;

/**
 * Asks the main screen to start an unlocked (or free) level.
 */
public class LevelUnlockedEvent {
    private final Level level;

    public LevelUnlockedEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
