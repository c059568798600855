package events;

/**
 * Asks the gallery to show its first (new pictures) page, e.g. after a collection was closed.
 */
public class OpenNewEvent {
}
