package events;

/**
 * Posted when the picture index was (re)loaded.
 */
public class UpdateDataEvent {
}
