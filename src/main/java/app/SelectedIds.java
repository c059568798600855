/*
 * Tracks ids explicitly enabled and ids explicitly disabled in two process-wide static lists.
 * setIdEnabled adds an id to one list and removes it from the other, so ids set through it sit in
 * at most one list, and only once.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public class SelectedIds {
    private static List<String> enabledIds = new ArrayList<>();
    private static List<String> disabledIds = new ArrayList<>();

    /**
     * Both getters return the live lists, so any change a caller makes alters the shared state.
     */
    public static List<String> getDisabledIds() {
        return disabledIds;
    }

    public static List<String> getEnabledIds() {
        return enabledIds;
    }

    public static void setIdEnabled(String id, boolean enabled) {
        if (id == null) {
            return;
        }

        if (enabled) {
            if (!enabledIds.contains(id)) {
                enabledIds.add(id);
            }

            disabledIds.remove(id);
        } else {
            if (!disabledIds.contains(id)) {
                disabledIds.add(id);
            }

            enabledIds.remove(id);
        }
    }

    /**
     * Removes every occurrence of the given ids, each from its matching list only.
     */
    public static void removeIds(List<String> enabled, List<String> disabled) {
        enabledIds.removeAll(enabled);
        disabledIds.removeAll(disabled);
    }
}
