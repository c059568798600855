package events;

import com.jalsario.relax.color.model.Level;

/**
 * Posted when a level of a locked collection is tapped.
 */
public class ShowUnlockCollectionDialogEvent {
    private final Level level;

    public ShowUnlockCollectionDialogEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }
}
