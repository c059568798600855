package events;

/**
 * Posted when the number of keys changes.
 */
public class KeysChangedEvent {
    private final int count;

    public KeysChangedEvent(int count) {
        this.count = count;
    }
}
