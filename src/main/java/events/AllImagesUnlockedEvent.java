package events;

/**
 * Posted when premium unlocks every picture.
 */
public class AllImagesUnlockedEvent {
}
