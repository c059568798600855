package events;

/**
 * Asks the main screen to hide the tutorial hand.
 */
public class HideTutorialHandEvent {
}
