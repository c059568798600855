package events;

/**
 * Asks to unlock today's daily picture.
 */
public class UnlockDailyImageEvent {
}
