package events;

/**
 * Posted with the server sync progress in percent.
 */
public class ProgressEvent {
    private final int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
