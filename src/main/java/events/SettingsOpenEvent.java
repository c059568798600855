package events;

/**
 * Asks the main screen to open the settings.
 */
public class SettingsOpenEvent {
}
