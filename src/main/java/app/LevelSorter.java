/*
 * Runs on its own thread to split the level catalogue into levels without a stored timestamp and
 * levels with one, then hands both lists plus the liked levels to a callback. run fetches the
 * catalogue from AmazonApi and the liked levels from LevelProgressStore, calls sortLevels, and
 * invokes onLevelsReady on this worker thread, not on the UI thread. The callback reference is
 * dropped once it has been called.
 */
package app;

import android.util.Pair;

import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.model.SortingLevelWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import app.progress.LevelProgressStore;

public class LevelSorter extends Thread {
    private LevelSortCallback callback;

    public LevelSorter(LevelSortCallback callback) {
        this.callback = callback;
    }

    private Pair<List<Level>, List<Level>> sortLevels(List<Level> allLevels) {
        Map<Long, Level> storedLevels = new TreeMap<>();
        List<Level> newLevels = new ArrayList<>();

        // Levels with timestamp 0 get keys 1, 2, 3 in catalogue order, which places them before
        // any larger real timestamp. A level whose key equals an existing key replaces that entry
        // in the TreeMap.
        long legacyLevelsCount = 1;
        Map<String, Long> timestamps = LevelProgressStore.getInstance().getLevelTimestamps();
        for (Level level : allLevels) {
            Long time = timestamps.get(level.getFileName());

            if (time != null) {
                if (time == 0) {
                    storedLevels.put(legacyLevelsCount, level);
                    legacyLevelsCount++;
                } else {
                    storedLevels.put(time, level);
                }
            } else {
                newLevels.add(level);
            }
        }

        // The TreeSet orders wrappers by their natural ordering, built from each level's step
        // count, and wrappers that compare equal collapse into one.
        Set<SortingLevelWrapper> sortedNewLevels = new TreeSet<>();
        for (Level level : newLevels) {
            sortedNewLevels.add(new SortingLevelWrapper(LevelProgressStore.getInstance().getSteps(level.getFileName()).size(), level));
        }

        newLevels.clear();
        for(SortingLevelWrapper wrapper : sortedNewLevels) {
            newLevels.add(wrapper.getLevel());
        }

        List<Level> coloringLevels = new ArrayList<>(storedLevels.values());
        // Reversal puts the largest key first. Example: timestamps A=0, B=500, C=0, D=200 give
        // keys A=1, C=2, D=200, B=500, which are returned as B, D, C, A.
        Collections.reverse(coloringLevels);
        return Pair.create(newLevels, coloringLevels);
    }

    @Override
    public void run() {
        super.run();

        List<Level> allLevels = AmazonApi.getInstance().getDatabaseLevels();
        List<Level> likedLevels = new ArrayList<>(LevelProgressStore.getInstance().getLikedLevels());

        List<Level> newLevels;
        List<Level> coloringLevels;
        // A null or empty catalogue still calls the callback, with empty new and in-progress lists
        // and the current liked levels.
        if (allLevels != null && !allLevels.isEmpty()) {
            Pair<List<Level>, List<Level>> pair = sortLevels(allLevels);
            newLevels = pair.first;
            coloringLevels = pair.second;

            callback.onLevelsReady(newLevels, coloringLevels, likedLevels);
        } else {
            newLevels = new ArrayList<>();
            coloringLevels = new ArrayList<>();
            callback.onLevelsReady(newLevels, coloringLevels, likedLevels);
        }

        callback = null;
    }

    public interface LevelSortCallback {
        void onLevelsReady(List<Level> newLevels, List<Level> inProgressImages, List<Level> likedLevels);
    }
}
