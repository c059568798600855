package events;

/**
 * Posted while a level picture downloads, with the fraction done.
 */
public class LevelLoadProgressEvent {
    private final float progress;

    public LevelLoadProgressEvent(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
