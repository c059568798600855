package events;

/**
 * Posted after the picture index has been read.
 */
public class DataLoadedEvent {
}
