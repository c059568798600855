package events;

/**
 * Asks the main screen to request permissions.
 */
public class PermissionCheckEvent {
    private final String[] permissions;

    public PermissionCheckEvent(String[] permissions) {
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
