package events;

/**
 * Posted when a level was liked or unliked.
 */
public class LikeChangedEvent {
}
