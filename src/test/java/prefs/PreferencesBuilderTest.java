/*
 * Writes one value of each type through the app's preferences and removes one key, then clears the
 * StaticMaps caches. It then reopens the store with PreferencesBuilder and checks that every
 * value, and the removal, were read back. Both commits happen before the caches are cleared, so
 * the reads that follow can only return what was written out.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsario.relax.color.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PreferencesBuilderTest {

    @Test
    public void valuesSurviveReopening() {
        // The values are chosen to catch type mix-ups: 1L << 40 (1099511627776) does not fit in an
        // int, and 0.5f is exact in a float, so the later compare can use a zero delta.
        App.getInstance().getPrefs().edit()
                .putString("name", "value")
                .putInt("count", 7)
                .putLong("time", 1L << 40)
                .putBoolean("flag", true)
                .putFloat("ratio", 0.5f)
                .putStringSet("ids", Collections.singleton("a01"))
                .putString("gone", "x")
                .commit();
        // The removal is a separate, later commit, so the reopened store must reflect that later
        // write and not only the first.
        App.getInstance().getPrefs().edit().remove("gone").commit();

        // A restart starts with empty memory, so what is read next comes from the files.
        new StaticMaps().getValues().clear();
        // String sets are cleared as well as plain values, so neither kind can be served from
        // memory.
        new StaticMaps().getStringSets().clear();
        Preferences reopened = new PreferencesBuilder(App.getInstance()).open();

        assertEquals("value", reopened.getString("name", null));
        assertEquals(7, reopened.getInt("count", 0));
        assertEquals(1L << 40, reopened.getLong("time", 0));
        assertTrue(reopened.getBoolean("flag", false));
        assertEquals(0.5f, reopened.getFloat("ratio", 0), 0f);
        assertEquals(Collections.singleton("a01"), reopened.getStringSet("ids", null));
        assertFalse(reopened.contains("gone"));
    }
}
