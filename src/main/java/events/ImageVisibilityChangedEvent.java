package events;

/**
 * Posted when picture visibility on the main screen changes.
 */
public class ImageVisibilityChangedEvent {
}
