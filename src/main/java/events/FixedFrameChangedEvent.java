package events;

/**
 * Posted when the fixed-frame setting changes.
 */
public class FixedFrameChangedEvent {
}
