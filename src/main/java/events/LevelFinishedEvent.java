package events;

import com.jalsario.relax.color.model.Level;

/**
 * Posted when a game was won and its win dialog closed.
 */
public class LevelFinishedEvent {
    private final Level level;
    private final boolean newKey;

    public LevelFinishedEvent(Level level, boolean newKey) {
        this.level = level;
        this.newKey = newKey;
    }

    public boolean isNewKey() {
        return newKey;
    }
}
