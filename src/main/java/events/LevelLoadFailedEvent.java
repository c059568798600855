package events;

/**
 * Posted when a level picture could not be downloaded.
 */
public class LevelLoadFailedEvent {
}
