package events;

/**
 * Asks the main screen to show an interstitial and then unlock.
 */
public class MainScreenHolder {
}
