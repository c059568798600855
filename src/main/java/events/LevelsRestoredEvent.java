package events;

/**
 * Posted when finished levels changed in bulk (restored from the server or deleted).
 */
public class LevelsRestoredEvent {
}
