package events;

/**
 * Posted when a purchase failed.
 */
public class PurchaseErrorEvent {
    private final Exception error;

    public PurchaseErrorEvent(Exception error) {
        this.error = error;
    }
}
