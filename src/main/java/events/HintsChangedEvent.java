package events;

/**
 * Posted when the number of hints changes.
 */
public class HintsChangedEvent {
    private final int count;

    public HintsChangedEvent(int count) {
        this.count = count;
    }
}
