/*
 * Turns game events into rows in several Room tables, values in the app Preferences, and local
 * file deletions. Several writes come in pairs: a local table answers the is* checks, while a
 * queue table is listed by the getSync* and get*Names methods and trimmed by the remove* methods
 * using keys a caller passes back. Queue keys for started and finished levels add "s" + size to
 * the filename, while local finished rows use the bare name. Step history is a JSON list stored
 * under "stepPrefs_" + filename, and getSteps and appendSteps always read it whole.
 */
package app.progress;

import androidx.annotation.NonNull;

import app.AppPrefs;
import app.FileLocations;
import app.SelectedIds;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.api.body.FinishedLevel;
import com.jalsario.relax.color.db.AppDatabase;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.model.Step;
import prefs.Preferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps per-level state (liked, hidden, started, finished, ads left, step history) in Room
 * tables and preferences. Each method calls its DAOs directly and returns after those calls. Only
 * some methods call SyncDataAsyncTask.syncIfNeeded.
 */
public class LevelProgressStore {

    /**
     * Created when the class loads. With the private constructor it is the only instance, and
     * getInstance returns it.
     */
    private static final LevelProgressStore instance = new LevelProgressStore();

    /**
     * One Gson is reused by getSteps and appendSteps to read and write step lists.
     */
    private final Gson gson = new Gson();

    private LevelProgressStore() {
    }

    public static LevelProgressStore getInstance() {
        return instance;
    }

    /**
     * Looked up on each call rather than cached in a field.
     */
    private Preferences getPrefs() {
        return App.getInstance().getPrefs();
    }

    /**
     * Unlocks the level: one row marks it unlocked, the other queues it for the server. Inserting
     * an unlocked filename again is a no-op. Sync is requested only after both inserts.
     */
    public void hideLevel(String levelFile) {
        AppDatabase.getInstance().getUnlockedLevelDao().insert(new HiddenLevelEntity(levelFile));
        AppDatabase.getInstance().getSyncUnlockedLevelDao().insert(new SyncStartedLevelEntity(levelFile));
        SyncDataAsyncTask.syncIfNeeded();
    }

    /**
     * This batch form writes only the local rows. Unlike hideLevel it queues nothing for the
     * server and requests no sync. Null or empty input returns before the database is touched.
     */
    public void hideLevels(Collection<String> levelsFiles) {
        if (levelsFiles == null || levelsFiles.isEmpty()) {
            return;
        }

        List<HiddenLevelEntity> list = new ArrayList<>();
        for (String levelFile : levelsFiles) {
            list.add(new HiddenLevelEntity(levelFile));
        }

        AppDatabase.getInstance().getUnlockedLevelDao().insert(list);
    }

    /**
     * A row's presence is the liked state, so each call flips it. With no row, it inserts one and
     * enables the id in SelectedIds; with a row, it deletes it and disables the id. A sync is
     * requested only when isUser is true.
     */
    public void toggleLiked(String levelFile, boolean isUser) {
        if (AppDatabase.getInstance().getLikedLevelDao().findByFilename(levelFile) == null) {
            AppDatabase.getInstance().getLikedLevelDao().insert(new LikedLevelEntity(levelFile));
            SelectedIds.setIdEnabled(levelFile, true);
        } else {
            AppDatabase.getInstance().getLikedLevelDao().delete(new LikedLevelEntity(levelFile));
            SelectedIds.setIdEnabled(levelFile, false);
        }
        if (isUser) {
            SyncDataAsyncTask.syncIfNeeded();
        }
    }

    /**
     * Records the row without requesting a sync.
     */
    public void markNewTodayClicked(String openedFile) {
        AppDatabase.getInstance().getNewTodayClickedDao().insertAll(new NewTodayClickedEntity(openedFile));
    }

    /**
     * The count row is written first, even for zero or negative values. A count <= 0 then also
     * runs hideLevel, which requests a sync.
     */
    public void setWatchAdsLeft(String file, int watchAdsLeft) {
        AdsLevelEntity entity = new AdsLevelEntity(file, watchAdsLeft);
        AppDatabase.getInstance().getAdsLevelDao().insert(entity);

        if (watchAdsLeft <= 0) {
            hideLevel(file);
        }

    }

    /**
     * Writes only the queue row, not a local started row; appendSteps is what records a local
     * started row.
     */
    public void addSyncStartedLevel(String filename, int size) {
        long time = System.currentTimeMillis();
        // The key joins filename and puzzle size: "a.png" with size 12 gives "a.pngs12". The same
        // file started with a different size becomes a separate row.
        FinishedLevelEntity finishedLevelEntity = new FinishedLevelEntity(filename + "s" + size, time);
        AppDatabase.getInstance().getSyncStartedLevelDao().insert(finishedLevelEntity);
        SyncDataAsyncTask.syncIfNeeded();
    }

    /**
     * Keys must be the suffixed ones that getSyncFinishedLevels returns: removing "a.pngs12"
     * leaves a queued "a.pngs16" for the same file in place. Null or empty sets change nothing.
     */
    public void removeSyncFinishedLevels(Set<FinishedLevel> finishedLevels) {
        if (finishedLevels == null || finishedLevels.isEmpty()) {
            return;
        }

        List<String> list = new ArrayList<>();
        for (FinishedLevel finishedLevel : finishedLevels) {
            list.add(finishedLevel.getFileName());
        }

        AppDatabase.getInstance().getSyncFinishedLevelDao().deleteByFilenames(list);
    }

    /**
     * Clears the local finished and started rows by bare filename and asks AmazonApi to delete the
     * level's images. It also removes four preference keys, including the step history that
     * getSteps reads. Queue rows are left in place and no sync is requested.
     */
    public void deleteLevelData(Level level) {
        AppDatabase.getInstance().getFinishedLevelDao().deleteByFilename(level.getFileName());
        AppDatabase.getInstance().getStartedLevelDao().deleteByFilename(level.getFileName());
        AmazonApi.getInstance().deleteLevelImages(level);
        getPrefs().edit()
                .remove("stepPrefs_" + level.getFileName())
                .remove("level_progress3_" + level.getFileName())
                .remove("level_real_progress_" + level.getFileName())
                .remove("level_size_" + level.getFileName())
                .apply();
    }

    /**
     * Same as removeSyncFinishedLevels, but for the started-level queue that addSyncStartedLevel
     * fills.
     */
    public void removeSyncStartedLevels(Set<FinishedLevel> finishedLevels) {
        if (finishedLevels == null || finishedLevels.isEmpty()) {
            return;
        }

        List<String> list = new ArrayList<>();
        for (FinishedLevel finishedLevel : finishedLevels) {
            list.add(finishedLevel.getFileName());
        }

        AppDatabase.getInstance().getSyncStartedLevelDao().deleteByFilenames(list);
    }

    public void removeSyncUnlockedCollections(Set<String> collectionIds) {
        if (collectionIds == null || collectionIds.isEmpty()) {
            return;
        }

        // The set is copied into a list for the DAO's list parameter, and the early return keeps
        // an empty list from reaching it.
        AppDatabase.getInstance().getSyncUnlockedCollectionDao().deleteByFilenames(new ArrayList<>(collectionIds));
    }

    /**
     * Deletes from the table that getHiddenLevelNames lists and hideLevel queues into. The row
     * that isLevelHidden checks is kept, so a removed name still reads as hidden.
     */
    public void removeHiddenLevels(Set<String> hiddenFiles) {
        if (hiddenFiles == null || hiddenFiles.isEmpty()) {
            return;
        }

        AppDatabase.getInstance().getSyncUnlockedLevelDao().deleteByFilenames(new ArrayList<>(hiddenFiles));
    }

    /**
     * Both rows share one timestamp. The first is keyed by the bare filename. The second is keyed
     * by filename + "s" + size, so "a.png" with 12 gives "a.pngs12".
     */
    public void completeLevel(String filename, int size) {
        long time = System.currentTimeMillis();
        AppDatabase.getInstance()
                .getFinishedLevelDao()
                .insert(new LevelTimestampEntity(filename, time));
        AppDatabase.getInstance()
                .getSyncFinishedLevelDao()
                .insert(new SyncFinishedLevelEntity(filename + "s" + size, time));
        // The last finished id is stored as the bare filename, not the suffixed queue key.
        AppPrefs.setLastFinishedImageId(filename);
        SyncDataAsyncTask.syncIfNeeded();
    }

    /**
     * For each name, builds a finished row with time 0, a started row and a new-today row, then
     * deletes the file that FileLocations maps the name to. The three batches are inserted after
     * the loop as separate DAO calls. Null or empty input does nothing.
     */
    public void deleteLevels(Set<String> filenames) {
        if (filenames == null || filenames.isEmpty()) {
            return;
        }

        List<LevelTimestampEntity> levelTimestampEntityList = new ArrayList<>();
        List<StartedLevelEntity> startedLevels = new ArrayList<>();
        List<NewTodayClickedEntity> newTodayClicked = new ArrayList<>();

        for (String filename : filenames) {
            // Restored levels carry no finish time, so 0 stands for it; a local row is kept.
            levelTimestampEntityList.add(new LevelTimestampEntity(filename, 0));
            startedLevels.add(new StartedLevelEntity(filename));
            newTodayClicked.add(new NewTodayClickedEntity(filename));
            FileLocations.fileIn(filename).delete();
        }

        AppDatabase.getInstance().getFinishedLevelDao().insert(levelTimestampEntityList);
        AppDatabase.getInstance().getStartedLevelDao().insert(startedLevels);
        AppDatabase.getInstance().getNewTodayClickedDao().insert(newTodayClicked);
    }

    @NonNull
    public Map<String, Long> getLevelTimestamps() {
        List<LevelTimestampEntity> levelTimes = AppDatabase.getInstance()
                .getFinishedLevelDao()
                .getAll();

        Map<String, Long> levelsMap = new HashMap<>();
        if (levelTimes != null && !levelTimes.isEmpty()) {
            for (LevelTimestampEntity levelTimestampEntity : levelTimes) {
                levelsMap.put(levelTimestampEntity.filename, levelTimestampEntity.finishTime);
            }
        }
        return levelsMap;
    }

    @NonNull
    public Set<FinishedLevel> getSyncFinishedLevels() {
        List<SyncFinishedLevelEntity> syncFinishedLevels = AppDatabase.getInstance()
                .getSyncFinishedLevelDao()
                .getAll();

        Set<FinishedLevel> levelSet = new HashSet<>();
        if (syncFinishedLevels != null && !syncFinishedLevels.isEmpty()) {
            for (SyncFinishedLevelEntity syncFinishedLevel : syncFinishedLevels) {
                FinishedLevel finishedLevel = new FinishedLevel();
                finishedLevel.setFileName(syncFinishedLevel.filename);
                finishedLevel.setTime(syncFinishedLevel.finishTime);

                levelSet.add(finishedLevel);
            }
        }
        return levelSet;
    }

    @NonNull
    public List<Level> getLikedLevels() {
        List<LikedLevelEntity> likedLevels = AppDatabase.getInstance()
                .getLikedLevelDao()
                .getAll();

        List<String> likedFilenames = new ArrayList<>();
        for (LikedLevelEntity likedLevel : likedLevels) {
            likedFilenames.add(likedLevel.filename);
        }

        return AmazonApi.getInstance().getLevelsByIds(likedFilenames);
    }

    @NonNull
    public Set<FinishedLevel> getSyncStartedLevels() {
        List<FinishedLevelEntity> finishedLevels = AppDatabase.getInstance()
                .getSyncStartedLevelDao()
                .getAll();

        Set<FinishedLevel> levelSet = new HashSet<>();
        if (finishedLevels != null && !finishedLevels.isEmpty()) {
            for (FinishedLevelEntity entity : finishedLevels) {
                FinishedLevel finishedLevel = new FinishedLevel();
                finishedLevel.setFileName(entity.filename);
                finishedLevel.setTime(entity.finishTime);

                levelSet.add(finishedLevel);
            }
        }
        return levelSet;
    }

    @NonNull
    public ArrayList<Step> getSteps(String filename) {
        String stepsJson = getPrefs().getString("stepPrefs_" + filename, null);
        if (stepsJson == null) {
            return new ArrayList<>();
        } else {
            // The TypeToken subclass carries the element type, so Gson builds Step objects.
            Type listType = new TypeToken<ArrayList<Step>>() {
            }.getType();
            try {
                return gson.fromJson(stepsJson, listType);
            } catch (JsonSyntaxException e) {
                return new ArrayList<>();
            }
        }
    }

    public Set<String> getSyncUnlockedCollectionIds() {
        List<String> ids = AppDatabase.getInstance()
                .getSyncUnlockedCollectionDao()
                .getAllFilenames();

        // Copied into a new set, so duplicates collapse; no rows give an empty set.
        return ids != null && !ids.isEmpty()
                ? new HashSet<>(ids)
                : new HashSet<>();
    }

    public Set<String> getHiddenLevelNames() {
        List<String> hidden = AppDatabase.getInstance()
                .getSyncUnlockedLevelDao()
                .getAllFilenames();

        // Lists the sync-unlocked table that hideLevel queues into, not the table that
        // isLevelHidden checks.
        return hidden != null && !hidden.isEmpty()
                ? new HashSet<>(hidden)
                : new HashSet<>();
    }

    /**
     * A hidden level needs no more ads. Otherwise a stored nonzero count wins. A missing row or a
     * stored 0 falls back to the unlock price: stored 3 gives 3, stored 0 gives
     * level.getUnlockPrice().
     */
    public int getWatchAdsLeft(Level level) {
        // Checked first, so after setWatchAdsLeft with 0 or less, which also hides the level, this
        // reads back 0 whatever count was stored.
        if (isLevelHidden(level.getFileName())) {
            return 0;
        }
        final AdsLevelEntity adsLevelEntity = AppDatabase.getInstance()
                .getAdsLevelDao()
                .findByFilename(level.getFileName());

        // A negative count stored without a hidden row is returned as it is: stored -1 gives -1.
        return adsLevelEntity != null && adsLevelEntity.watchAdsLeft != 0
                ? adsLevelEntity.watchAdsLeft
                : level.getUnlockPrice();
    }

    /**
     * A row for the id means the collection is unlocked; both unlockCollection and
     * unlockCollections write this table.
     */
    public boolean isCollectionUnlocked(String collectionId) {
        return AppDatabase.getInstance()
                .getUnlockedCollectionDao()
                .findByFilename(collectionId) != null;
    }

    public boolean isLevelFinished(Level level) {
        return isLevelFinished(level.getFileName());
    }

    /**
     * Any finished row counts, including the time-0 rows that deleteLevels writes.
     */
    public boolean isLevelFinished(String filename) {
        return AppDatabase.getInstance()
                .getFinishedLevelDao()
                .findByFilename(filename) != null;
    }

    /**
     * Looks in the table that hideLevel and hideLevels write; removeHiddenLevels does not clear
     * it.
     */
    public boolean isLevelHidden(String filename) {
        return AppDatabase.getInstance()
                .getUnlockedLevelDao()
                .findByFilename(filename) != null;
    }

    public boolean isLevelLiked(String filename) {
        return AppDatabase.getInstance()
                .getLikedLevelDao()
                .findByFilename(filename) != null;
    }

    /**
     * True once any row for the name exists; markNewTodayClicked and deleteLevels both write such
     * rows.
     */
    public boolean isNewTodayClicked(String filename) {
        return AppDatabase.getInstance()
                .getNewTodayClickedDao()
                .findByFilename(filename) != null;
    }

    public void appendSteps(String filename, List<Step> steps) {
        // Null or empty steps return before anything changes, so no started row is recorded
        // either.
        if (steps == null || steps.isEmpty()) {
            return;
        }

        // The stored history is read whole, extended and written back: stored [s1, s2] plus [s3]
        // becomes [s1, s2, s3]. Unreadable JSON is dropped and replaced by the new steps alone.
        String stepsJson = getPrefs().getString("stepPrefs_" + filename, null);

        ArrayList<Step> oldSteps;
        if (stepsJson == null) {
            oldSteps = new ArrayList<>();
        } else {
            try {
                oldSteps = gson.fromJson(stepsJson, new TypeToken<ArrayList<Step>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                oldSteps = new ArrayList<>();
            }
        }

        oldSteps.addAll(steps);
        String stepsString = gson.toJson(oldSteps);

        getPrefs().edit().putString("stepPrefs_" + filename, stepsString).apply();
        // Written after the preferences update, and records the level as started.
        AppDatabase.getInstance()
                .getStartedLevelDao()
                .insertAll(new StartedLevelEntity(filename));
    }


    /**
     * Inserts the unlocked row and queues it for the server, then requests a sync.
     * unlockCollections does only the insert and requests no sync.
     */
    public void unlockCollection(String collectionId) {
        AppDatabase.getInstance()
                .getUnlockedCollectionDao()
                .insert(new SeenLevelEntity(collectionId));
        AppDatabase.getInstance()
                .getSyncUnlockedCollectionDao()
                .insert(new UnseenLevelEntity(collectionId));
        SyncDataAsyncTask.syncIfNeeded();
    }

    public void unlockCollections(Collection<String> collectionIds) {
        // Null or empty input returns before any insert.
        if (collectionIds == null || collectionIds.isEmpty()) {
            return;
        }

        List<SeenLevelEntity> list = new ArrayList<>();
        for (String collectionId : collectionIds) {
            list.add(new SeenLevelEntity(collectionId));
        }

        AppDatabase.getInstance().getUnlockedCollectionDao().insert(list);
    }

}
