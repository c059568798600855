/*
 * Process-wide singleton that keeps a level's piece positions, a map from short piece id to Point,
 * as Gson JSON in AppPrefs, with the filled cell count; a level with no stored progress loads as
 * an empty map.
 */
package puzzle;

import android.graphics.Point;

import com.google.gson.Gson;
import com.jalsario.relax.color.model.Level;

import app.AppPrefs;
import java.lang.reflect.Type;
import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public class PointStore {
    private static PointStore instance = new PointStore();

    private Gson gson;

    private PointStore() {
        gson = new Gson();
    }

    public static PointStore getInstance() {
        return instance;
    }

    public HashMap<Short, Point> loadPoints(Level level) {
        String value = AppPrefs.getLevelProgress(level);
        if (value == null) {
            return new HashMap<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic type, so Gson rebuilds Short keys
            // and Point values.
            final Type type = new TypeToken<HashMap<Short, Point>>() {
            }.getType();
            return gson.fromJson(value, type);
        }
    }

    public void savePoints(Level level, HashMap<Short, Point> points, int filledCellsCount) {
        AppPrefs.saveLevelProgress(level, gson.toJson(points), filledCellsCount);
    }
}
