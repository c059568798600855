package events;

/**
 * Asks the main screen to select a tab.
 */
public class OpenTabEvent {
    private final int tab;

    public OpenTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
