/*
 * Maps each preference key to a file of the same name inside the set's values folder. keys lists
 * that folder, get reads one file, put writes through a temporary sibling and renames it, and
 * remove deletes the file. Every call goes through getValuesDir, so the folder is recreated if it
 * is missing.
 */
package files;

import directory.PreferenceFile;
import storage.RemoteStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Keeps each value in its own file. A write goes to a temporary file that then replaces the old
 * one, so a value on disk is always whole.
 */
public final class FileBackedStore implements RemoteStore {

    private static final String TMP_SUFFIX = ".tmp";

    private final PreferenceFile preferenceFile;

    public FileBackedStore(PreferenceFile preferenceFile) {
        this.preferenceFile = preferenceFile;
    }

    @Override
    public String[] keys() {
        // Leftover .tmp files from an interrupted put are hidden. list returns null when the
        // folder cannot be read, hence the empty array.
        String[] names = preferenceFile.getValuesDir().list((dir, name) -> !name.endsWith(TMP_SUFFIX));
        return names == null ? new String[0] : names;
    }

    @Override
    public byte[] get(String name) {
        File file = new File(preferenceFile.getValuesDir(), name);
        if (!file.exists()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read preference " + name, e);
        }
    }

    @Override
    public void put(String name, byte[] value) {
        File dir = preferenceFile.getValuesDir();
        File tmp = new File(dir, name + TMP_SUFFIX);
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(value);
            // Syncing before the rename means the final name never points at bytes still held in a
            // buffer.
            out.getFD().sync();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write preference " + name, e);
        }
        if (!tmp.renameTo(new File(dir, name))) {
            throw new IllegalStateException("Cannot replace preference " + name);
        }
    }

    @Override
    public void remove(String name) {
        // The delete result is ignored, so removing a key that has no file does nothing.
        new File(preferenceFile.getValuesDir(), name).delete();
    }
}
