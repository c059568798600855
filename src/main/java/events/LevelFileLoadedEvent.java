package events;

import java.io.File;

/**
 * Posted when a level picture is on disk.
 */
public class LevelFileLoadedEvent {
    private final File file;

    public LevelFileLoadedEvent(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
