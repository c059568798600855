package directory;

import java.io.File;

/**
 * Where one named preferences set lives on disk: files/preferences/NAME/values, one file a key.
 */
public final class PreferenceFile {

    private final File valuesDir;

    public PreferenceFile(String name, File filesDir) {
        this.valuesDir = new File(new File(new File(filesDir, "preferences"), name), "values");
    }

    /**
     * Created on first use, so a new install starts with an empty folder.
     */
    public File getValuesDir() {
        valuesDir.mkdirs();
        return valuesDir;
    }
}
