package events;

/**
 * Asks to unlock a level for keys.
 */
public class UnlockForDiamondsEvent {
}
