package events;

/**
 * Asks the main screen to explain keys.
 */
public class ShowKeysInfoDialogEvent {
}
