package events;

/**
 * Posted when the number of buckets changes.
 */
public class BucketsChangedEvent {
    private final int count;

    public BucketsChangedEvent(int count) {
        this.count = count;
    }
}
