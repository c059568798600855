/*
 * Loads a catalog index of jigsaw levels and turns it into the lists the rest of the app reads,
 * and fetches level images on demand. downloadFilesIndex fetches a gzipped index into a temporary
 * file, retrying once on a second host. It keeps the file only when its time field beats the
 * stored update time, then calls loadData. loadData parses the cached gzip copy, or the bundled
 * plain copy in assets if that fails, and processData rebuilds every list and posts EventBus
 * events. The getters call loadData lazily when their backing field is still null, and all state
 * lives in the single shared instance.
 */
package com.jalsario.relax.color.api;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.db.AppDatabase;
import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.model.Level;

import app.AppPrefs;
import app.InstallInfo;
import app.RemoteConfig;

import events.DataLoadedEvent;
import events.LevelFileLoadedEvent;
import events.LevelLoadFailedEvent;
import events.LevelLoadProgressEvent;
import events.UpdateDataEvent;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.stream.JsonReader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class AmazonApi {

    /**
     * Base host, read from the game.server system property with a built-in default. Every MAIN_*
     * folder and the reserve index URL are built from it.
     */
    public static final String CDN77_URL = System.getProperty("game.server", "https://files-cdn.example/");
    /**
     * Second host, read from game.mirror. The first index download and every RESERVE_* folder use
     * it.
     */
    public static final String AMAZON_URL = System.getProperty("game.mirror", "https://files-mirror.example/");
    public static final String CATEGORIES_DIR = "category/";
    public static final String COLLECTION_DIR = "collection/";
    public static final String PREVIEW_DIR = "preview/";
    public static final String IMAGES_DIR = "image/";
    /**
     * Index URL tried only after the download from MAIN_FILENAME_URL fails.
     */
    private static final String RESERVE_FILENAME_URL = CDN77_URL + "files.json.gz";
    /**
     * Uncompressed index bundled in the app assets. It is parsed only when the cached copy is
     * missing or fails to load.
     */
    private static final String ASSETS_FILENAME = "files.json";
    /**
     * Gzipped index kept in the app files directory. It is replaced only by a downloaded index
     * with a newer time.
     */
    private static final String FILENAME = "files.json.gz";
    /**
     * The download lands under this name first, so a bad or older index never overwrites the
     * cache.
     */
    private static final String FILENAME_TMP = "files.json.gz.tmp";
    public static final String MAIN_FILENAME_URL = AMAZON_URL + "files.json.gz";
    /**
     * Images are always downloaded from this folder; downloadImage uses no reserve fallback.
     */
    public static String MAIN_IMAGES_URL = CDN77_URL + IMAGES_DIR;
    public static String MAIN_CATEGORY_URL = CDN77_URL + CATEGORIES_DIR;
    public static String MAIN_COLLECTION_URL = CDN77_URL + COLLECTION_DIR;
    public static String MAIN_PREVIEW_URL = CDN77_URL + PREVIEW_DIR;
    public static String RESERVE_IMAGES_URL = AMAZON_URL + IMAGES_DIR;
    public static String RESERVE_CATEGORY_URL = AMAZON_URL + CATEGORIES_DIR;
    public static String RESERVE_COLLECTION_URL = AMAZON_URL + COLLECTION_DIR;
    public static String RESERVE_PREVIEW_URL = AMAZON_URL + PREVIEW_DIR;

    /**
     * Built eagerly at class load, so every caller shares the same parsed catalog and lists.
     */
    private static final AmazonApi instance = new AmazonApi();
    private final Gson gson = new Gson();
    /**
     * Last successfully parsed index; null until a parse succeeds. getDailyLevels, getLevelsByIds
     * and getDatabaseLevels test it to decide whether to load.
     */
    private JigsawData jigsawData;
    /**
     * Id-to-level map from the most recent processData run. A later duplicate id replaces an
     * earlier one.
     */
    private Map<String, Level> levelsMap;
    private List<Category> categories;
    private List<JigsawCollection> collections;
    private List<Level> allLevels;
    private List<Level> newLevels;
    private List<Level> popularLevels;
    private List<Pair<String, Level>> dailyLevels;
    private List<Level> premiumLevels;
    private boolean dataLoaded;

    private AmazonApi() {
    }

    public static AmazonApi getInstance() {
        return instance;
    }

    /**
     * Cache first, then assets. If both fail, the fields keep their previous values, which are
     * null before the first success, so the getters can return null.
     */
    private void loadData() {
        if (!loadFromCache()) {
            loadFromAssets();
        }
    }

    /**
     * Does not close the stream; both callers open it in try-with-resources. Returns false on any
     * parse exception or a null result, and leaves the previous data untouched in that case.
     */
    private boolean parseStream(InputStream inputStream) {
        JigsawData data = null;
        try {
            JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream));
            data = gson.fromJson(jsonReader, JigsawData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (data == null) {
            return false;
        }
        // Assigned before processData because processData reads the field rather than taking a
        // parameter.
        jigsawData = data;
        processData();
        return true;
    }

    private void loadFromAssets() {
        // Read as plain text, unlike the cache, which is wrapped in GZIPInputStream. The boolean
        // from parseStream is ignored here.
        try (InputStream inputStream = App.getInstance().getAssets().open(ASSETS_FILENAME)) {
            parseStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean loadFromCache() {
        File cacheFile = new File(App.getInstance().getFilesDir(), FILENAME);
        if (!cacheFile.exists()) {
            return false;
        }
        // A corrupt or non-gzip cache file throws IOException from this constructor and yields
        // false, which sends loadData to the assets.
        try (GZIPInputStream inputStream = new GZIPInputStream(new FileInputStream(cacheFile))) {
            return parseStream(inputStream);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * languageCode is a lower-case language code from Locale.getLanguage. For "fr", nameFr is
     * used; if that is null or empty, nameEn is used instead. A code with no case, such as "ja",
     * goes straight to nameEn.
     */
    private static String localizedCollectionName(JigsawRelaxCollection jigsawRelaxCollection, String languageCode) {
        String name;
        switch (languageCode) {
            case "de":
                name = jigsawRelaxCollection.getNameDe();
                break;
            case "fr":
                name = jigsawRelaxCollection.getNameFr();
                break;
            case "es":
                name = jigsawRelaxCollection.getNameEs();
                break;
            case "it":
                name = jigsawRelaxCollection.getNameIt();
                break;
            case "pt":
                name = jigsawRelaxCollection.getNamePt();
                break;
            case "ru":
                name = jigsawRelaxCollection.getNameRu();
                break;
            case "uk":
                name = jigsawRelaxCollection.getNameUk();
                break;
            default:
                name = jigsawRelaxCollection.getNameEn();
        }

        if (TextUtils.isEmpty(name)) {
            name = jigsawRelaxCollection.getNameEn();
        }
        return name;
    }

    /**
     * Same selection and English fallback as localizedCollectionName, applied to category names.
     */
    private static String localizedCategoryName(JigsawRelaxCategory jigsawRelaxCategory, String languageCode) {
        String name;
        switch (languageCode) {
            case "de":
                name = jigsawRelaxCategory.getNameDe();
                break;
            case "fr":
                name = jigsawRelaxCategory.getNameFr();
                break;
            case "es":
                name = jigsawRelaxCategory.getNameEs();
                break;
            case "it":
                name = jigsawRelaxCategory.getNameIt();
                break;
            case "pt":
                name = jigsawRelaxCategory.getNamePt();
                break;
            case "ru":
                name = jigsawRelaxCategory.getNameRu();
                break;
            case "uk":
                name = jigsawRelaxCategory.getNameUk();
                break;
            default:
                name = jigsawRelaxCategory.getNameEn();
        }

        if (TextUtils.isEmpty(name)) {
            name = jigsawRelaxCategory.getNameEn();
        }
        return name;
    }

    /**
     * Every list is created anew, so a reload replaces the previous contents rather than appending
     * to them.
     */
    private void processData() {
        if (jigsawData == null) return;

        String systemLang;
        categories = new ArrayList<>();
        allLevels = new ArrayList<>();
        newLevels = new ArrayList<>();
        popularLevels = new ArrayList<>();
        premiumLevels = new ArrayList<>();
        collections = new ArrayList<>();
        // Copied into a set so each per-level check below is a constant-time lookup.
        Set<String> newTodayIds = new HashSet<>(jigsawData.getNewToday());
        Map<String, Level> levels = new HashMap<>();

        // Names are chosen from the device language at parse time. A later locale change shows
        // only after the next load.
        Locale systemLocale = Locale.getDefault();
        systemLang = systemLocale.getLanguage();

        for (JigsawRelaxCategory curCategory : jigsawData.getCategories()) {
            List<JsonLevel> jsonLevels = curCategory.getImages();
            // An unpublished category, or one with a null or empty image list, adds no levels to
            // the map at all.
            if (!curCategory.isPublished() || jsonLevels == null || jsonLevels.isEmpty()) continue;

            List<Level> categoryLevels = new ArrayList<>();
            for (JsonLevel curJsonLevel : jsonLevels) {
                if (curJsonLevel.isPublished()) {
                    Level curLevel = new Level(curJsonLevel);
                    // Only category levels are checked for an unlock type of exactly "p";
                    // collection levels never enter premiumLevels.
                    if ("p".equals(curLevel.getUnlockType())) {
                        premiumLevels.add(curLevel);
                    }
                    // The new-today flag is set only on category levels. Collection levels built
                    // below keep the default.
                    curLevel.setNewToday(newTodayIds.contains(curJsonLevel.getId()));
                    levels.put(curJsonLevel.getId(), curLevel);
                    categoryLevels.add(curLevel);
                }
            }

            // A category whose images are all unpublished is dropped after the loop.
            if (categoryLevels.isEmpty()) continue;
            Category curCategoryObject = new Category(
                    localizedCategoryName(curCategory, systemLang),
                    curCategory.getPreview(),
                    curCategory.getPlaceholder(),
                    categoryLevels);
            curCategoryObject.setLevels(categoryLevels);
            categories.add(curCategoryObject);
        }

        // Runs after categories, so if a collection reuses a category level's id, the collection's
        // Level replaces it in the map. newLevels, popularLevels and allLevels then hold the
        // collection copy, which lacks the new-today flag.
        for (JigsawRelaxCollection curCollection : jigsawData.getCollections()) {
            List<JsonLevel> jsonLevels = curCollection.getImages();
            if (!curCollection.isPublished() || jsonLevels == null || jsonLevels.isEmpty()) continue;

            List<Level> collectionLevels = new ArrayList<>();
            for (JsonLevel curJsonLevel : jsonLevels) {
                if (curJsonLevel.isPublished()) {
                    Level curLevel = new Level(curJsonLevel);
                    levels.put(curJsonLevel.getId(), curLevel);
                    collectionLevels.add(curLevel);
                }
            }

            if (collectionLevels.isEmpty()) continue;
            JigsawCollection curCollectionObject = new JigsawCollection(
                    curCollection.getId(),
                    localizedCollectionName(curCollection, systemLang),
                    curCollection.getPreview(),
                    curCollection.getKeys(),
                    curCollection.getPlaceholder(),
                    collectionLevels);
            curCollectionObject.setLevels(collectionLevels);
            collections.add(curCollectionObject);
        }

        // Sorted by file name, largest first; see compareLevelIds.
        Collections.sort(premiumLevels, AmazonApi::compareLevelIds);

        // Keeps the index's order, and skips ids missing from the map, such as unpublished or
        // unknown ones.
        for (String id : jigsawData.getNewList()) {
            Level level = levels.get(id);
            if (level != null) {
                newLevels.add(level);
            }
        }

        for (String id : jigsawData.getPopular()) {
            Level level = levels.get(id);
            if (level != null) {
                popularLevels.add(level);
            }
        }

        // Each daily entry builds its own Level straight from the index, with no published check
        // and no link to the map. Pairs follow the parsed map's key order.
        dailyLevels = new ArrayList<>();
        if (jigsawData.getDaily() != null) {
            for (String dayKey : jigsawData.getDaily().keySet()) {
                JsonLevel jsonLevel = jigsawData.getDaily().get(dayKey);
                if (jsonLevel != null) {
                    Level level = new Level(jsonLevel);
                    dailyLevels.add(Pair.create(dayKey, level));
                }
            }
        }

        levelsMap = levels;
        // Built from the map values, so each id appears once, in HashMap order rather than index
        // order.
        allLevels = new ArrayList<>(levels.values());
        dataLoaded = true;

        // Both events are posted on the thread that ran the parse, which is the download callback
        // thread or the caller of a getter.
        EventBus.getDefault().post(new UpdateDataEvent());
        EventBus.getDefault().post(new DataLoadedEvent());
    }

    // Returns the parsed data only when it is newer than the stored update time.
    private JigsawData readCachedData(File file) {
        // The existence check sits inside the try so that a missing file and an unreadable one
        // both end in null.
        JsonReader jsonReader = null;
        try {
            if (!file.exists()) return null;
            GZIPInputStream inputStream = new GZIPInputStream(new FileInputStream(file));
            jsonReader = new JsonReader(new InputStreamReader(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        JigsawData data;
        long remoteTime;
        long localTime;
        // The reader is closed here, before the caller renames the file.
        try (JsonReader reader = jsonReader) {
            data = gson.fromJson(reader, JigsawData.class);
            // Any exception in this block, including a null parse result reaching getTime, makes
            // the method return null.
            remoteTime = data.getTime();
            localTime = AppPrefs.getLastUpdatedTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // A strict comparison: with a stored time of 100, a remote time of 100 returns null and
        // the cache is kept, while 120 returns the data.
        if (remoteTime > localTime) {
            return data;
        } else return null;
    }

    /**
     * Arguments are swapped to sort in descending order. For example, "b" comes before "a", and
     * "9" comes before "10" because the comparison is by characters.
     */
    private static int compareLevelIds(Level o1, Level o2) {
        return o2.getFileName().compareTo(o1.getFileName());
    }

    private static void onDownloadStart() {
    }

    /**
     * A no-op, so the index download posts no progress events. Image downloads use
     * postDownloadProgress instead.
     */
    private static void reportProgress(Progress downloadProgress) {
    }

    private static void onDownloadPause() {
    }

    /**
     * Posts a fraction from 0 to 1; 250 of 1000 bytes gives 0.25. When totalBytes is 0, float
     * division gives NaN or Infinity rather than throwing.
     */
    private static void postDownloadProgress(Progress downloadProgress) {
        EventBus.getDefault().post(new LevelLoadProgressEvent(
                (float) downloadProgress.currentBytes / (float) downloadProgress.totalBytes));
    }

    /**
     * hostUrl decides the retry. Only the exact MAIN_FILENAME_URL string triggers the reserve
     * attempt, so any other URL fails straight to local data.
     */
    public void downloadFilesIndex(final String hostUrl) {
        PRDownloader.download(hostUrl, App.getInstance().getFilesDir().getAbsolutePath(), FILENAME_TMP)
                .build()
                .setOnStartOrResumeListener(AmazonApi::onDownloadStart)
                .setOnPauseListener(AmazonApi::onDownloadPause)
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(AmazonApi::reportProgress)
                .start(new OnDownloadListener() {
                    @Override
                    public void onError(Error downloadError) {
                        // Retry once from the reserve host before falling back to local data
                        if (hostUrl.equals(MAIN_FILENAME_URL)) {
                            downloadFilesIndex(RESERVE_FILENAME_URL);
                        } else {
                            // The extra UpdateDataEvent is posted even when neither the cache nor
                            // the assets parse, so listeners hear back after every failed
                            // download.
                            loadData();
                            EventBus.getDefault().post(new UpdateDataEvent());
                        }
                    }

                    @Override
                    public void onDownloadComplete() {
                        // Must match the directory and name given to PRDownloader.download above.
                        File tmpFile = new File(App.getInstance().getFilesDir(), FILENAME_TMP);
                        JigsawData data = readCachedData(tmpFile);
                        // When the download is not newer or fails to parse, the temporary file is
                        // left in place, and the existing cache is loaded below.
                        if (data != null) {
                            File file = new File(App.getInstance().getFilesDir(), FILENAME);
                            if (file.exists()) {
                                file.delete();
                            }
                            tmpFile.renameTo(file);
                            // Stored only after the rename, so the next download is compared
                            // against the index now in the cache.
                            AppPrefs.setLastUpdatedTime(data.getTime());
                        }
                        // Runs on both branches. It picks up the new cache, or the old one, or the
                        // assets if neither parses.
                        loadData();
                    }
                });
    }

    /**
     * The file name is the level file name, plus ".small" in low-resolution mode, plus ".jpg". For
     * "cat12" in low-resolution mode this gives "cat12.small.jpg". An existing file is reported at
     * once on the calling thread; otherwise a download starts.
     */
    public void loadLevelImage(final Level level) {
        File coloredDir = InstallInfo.getFullImagesDir();
        String fileName = level.getFileName();
        if (AppPrefs.isLowResVersion()) {
            fileName = fileName + ".small";
        }
        fileName = fileName + ".jpg";
        final File file = new File(coloredDir, fileName);

        if (file.exists()) {
            EventBus.getDefault().post(new LevelFileLoadedEvent(file));
        } else {
            downloadImage(coloredDir, fileName, file);
        }
    }

    /**
     * Saves under the same directory and name the caller built, so the File passed in the event
     * points at the downloaded image. A failure posts LevelLoadFailedEvent with no retry.
     */
    private void downloadImage(File coloredDir, String fileName, final File file) {
        PRDownloader.download(MAIN_IMAGES_URL + fileName, coloredDir.getAbsolutePath(), fileName)
                .build()
                .setOnProgressListener(AmazonApi::postDownloadProgress)
                .start(new OnDownloadListener() {
                    @Override
                    public void onError(Error downloadError) {
                        EventBus.getDefault().post(new LevelLoadFailedEvent());
                    }

                    @Override
                    public void onDownloadComplete() {
                        EventBus.getDefault().post(new LevelFileLoadedEvent(file));
                    }
                });
    }

    /**
     * Uses the same naming as loadLevelImage. It returns the path whether or not the file exists.
     */
    public File getLevelImageFile(final Level level) {
        File coloredDir = InstallInfo.getFullImagesDir();
        String fileName = level.getFileName();
        if (AppPrefs.isLowResVersion()) {
            fileName = fileName + ".small";
        }
        fileName = fileName + ".jpg";
        return new File(coloredDir, fileName);
    }

    /**
     * Removes both the small and the full variant, whatever the current resolution setting.
     * Missing files are ignored because the result of File.delete is not checked.
     */
    public void deleteLevelImages(Level level) {
        deleteImageFile(level, true);
        deleteImageFile(level, false);
    }

    private void deleteImageFile(Level level, boolean small) {
        File coloredDir = InstallInfo.getFullImagesDir();
        String fileName = level.getFileName();
        if (small) {
            fileName = fileName + ".small";
        }
        fileName = fileName + ".jpg";
        final File file = new File(coloredDir, fileName);
        file.delete();
    }

    /**
     * The null check is on categories itself, so a failed load leaves it null, and the next call
     * tries again.
     */
    public List<Category> getCategories() {
        if (categories == null) {
            loadData();
        }
        return categories;
    }

    public List<JigsawCollection> getCollections() {
        if (collections == null) {
            loadData();
        }
        return collections;
    }

    /**
     * Tests jigsawData rather than dailyLevels. After any successful parse, both are set together
     * by processData.
     */
    public List<Pair<String, Level>> getDailyLevels() {
        if (jigsawData == null) {
            loadData();
        }
        return dailyLevels;
    }

    /**
     * Ids are matched against each level's file name, not its id. List.contains is linear, so the
     * cost grows with ids times levels. Results follow allLevels order, not the order of ids.
     */
    public List<Level> getLevelsByIds(List<String> ids) {
        if (jigsawData == null) {
            loadData();
        }
        List<Level> result = new ArrayList<>();
        List<Level> cachedAllLevels = new LinkedList<>(allLevels);
        for (Level level : cachedAllLevels) {
            if (ids.contains(level.getFileName())) {
                result.add(level);
            }
        }
        return result;
    }

    /**
     * Returns an empty list when the started-levels table holds no ids; matching is by file name.
     */
    public List<Level> getDatabaseLevels() {
        if (allLevels == null || jigsawData == null) {
            loadData();
        }
        List<Level> result = new ArrayList<>();
        List<String> ids = AppDatabase.getInstance().getStartedLevelDao().getAllFilenames();
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        // A set gives constant-time lookups. The result follows allLevels order, not the database
        // order.
        Set<String> idsSet = new HashSet<>(ids);
        List<Level> cachedAllLevels = new LinkedList<>(allLevels);
        for (Level level : cachedAllLevels) {
            if (idsSet.contains(level.getFileName())) {
                result.add(level);
            }
        }
        return result;
    }

    public List<Level> getNewLevels() {
        if (newLevels == null) {
            loadData();
        }
        // Caps the list at the remote count. For example, 50 levels with a count of 20 keep the
        // first 20. The field itself is replaced by that view, so later calls return the trimmed
        // list until processData rebuilds it.
        if (newLevels.size() > RemoteConfig.getInstance().getNewImagesCount()) {
            newLevels = newLevels.subList(0, RemoteConfig.getInstance().getNewImagesCount());
        }
        return newLevels;
    }

    public List<Level> getPopularLevels() {
        if (popularLevels == null) {
            loadData();
        }
        return popularLevels;
    }
}
