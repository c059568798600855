/*
 * Makes sure LevelProgressStore keeps its started, finished, liked, hidden and unlocked-collection
 * records in the database. It writes them, drops and reopens the AppDatabase singleton, and reads
 * them back through the same store.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsario.relax.color.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LevelProgressStoreTest {

    /** Closes the database and drops the singleton, as a restart of the app does. */
    static void reopenDatabase() throws ReflectiveOperationException {
        // Reaches the private static singleton field by reflection. The next getInstance call then
        // builds a fresh instance on the same database file.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Gives every test a database instance opened for it, rather than one left over in the
        // static field.
        reopenDatabase();
    }

    @Test
    public void progressRowsOutliveTheDatabaseInstance() throws ReflectiveOperationException {
        LevelProgressStore store = LevelProgressStore.getInstance();
        // Starting a level, as DialogStartLevel does.
        AppDatabase.getInstance().getStartedLevelDao().insertAll(new StartedLevelEntity("a01"));
        store.addSyncStartedLevel("a01", 12);
        store.completeLevel("n01", 12);
        store.toggleLiked("a02", true);
        store.hideLevel("a03");
        store.unlockCollection("sea");

        reopenDatabase();

        assertEquals(Collections.singletonList("a01"), AppDatabase.getInstance().getStartedLevelDao().getAllFilenames());
        // Sync names join the filename, s and the number: a01 with 12 gives a01s12, and n01 with
        // 12 gives n01s12.
        assertEquals("a01s12", store.getSyncStartedLevels().iterator().next().getFileName());
        assertTrue(store.isLevelFinished("n01"));
        assertEquals("n01s12", store.getSyncFinishedLevels().iterator().next().getFileName());
        assertTrue(store.isLevelLiked("a02"));
        assertTrue(store.isLevelHidden("a03"));
        assertEquals(Collections.singleton("a03"), store.getHiddenLevelNames());
        assertTrue(store.isCollectionUnlocked("sea"));
        assertEquals(Collections.singleton("sea"), store.getSyncUnlockedCollectionIds());
    }

    @Test
    public void theLastVideoUnlocksTheLevel() {
        LevelProgressStore store = LevelProgressStore.getInstance();
        // Zero watch-ads left is expected to put the level among the hidden ones, alone in that
        // set.
        store.setWatchAdsLeft("a03", 0);

        assertTrue(store.isLevelHidden("a03"));
        assertEquals(Collections.singleton("a03"), store.getHiddenLevelNames());
    }
}
