package events;

import com.jalsario.relax.color.model.Level;

/**
 * Posted when a similar level is picked on the win screen.
 */
public class LevelSelectedEvent {
    private final Level level;

    public LevelSelectedEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
