/*
 * Downloads the files index from the stub server and checks what AmazonApi parsed from it. Each
 * test waits for the UpdateDataEvent that the download posts on the default EventBus. setUp resets
 * the stored last-updated time to 0, so the served index counts as newer. The second test stores
 * Long.MAX_VALUE instead, so the served index is turned down and the shipped one is read.
 */
package com.jalsario.relax.color.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsario.relax.color.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.AppPrefs;
import events.UpdateDataEvent;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AmazonApiTest {

    /**
     * Filled by onUpdateData in arrival order; received() filters it by type.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onUpdateData(UpdateDataEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        GameServer.start();
        AppPrefs.setLastUpdatedTime(0);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, the instance stays subscribed to the shared default bus after its test.
        EventBus.getDefault().unregister(this);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep and a main-looper idle, about 5 s, so work the download
        // posts to the main thread gets run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T> List<T> received(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object event : events) {
            if (type.isInstance(event)) {
                found.add(type.cast(event));
            }
        }
        return found;
    }

    @Test
    public void downloadsTheIndexAndPostsUpdate() throws InterruptedException {
        AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
        waitFor(() -> !received(UpdateDataEvent.class).isEmpty());

        assertEquals(3, AmazonApi.getInstance().getCategories().size());
        assertEquals(2, AmazonApi.getInstance().getCollections().size());
        // The served index dates its daily levels up to today.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        assertEquals(today, AmazonApi.getInstance().getDailyLevels().get(0).first);
    }

    @Test
    public void ignoresAnIndexNotNewerThanTheStoredOne() throws InterruptedException {
        // No index time can be newer than Long.MAX_VALUE, yet an UpdateDataEvent is still
        // expected.
        AppPrefs.setLastUpdatedTime(Long.MAX_VALUE);
        AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
        waitFor(() -> !received(UpdateDataEvent.class).isEmpty());

        // A turned-down index is not written to the files directory.
        assertFalse(new File(App.getInstance().getFilesDir(), "files.json.gz").exists());
        assertEquals(Long.MAX_VALUE, AppPrefs.getLastUpdatedTime());
        // The shipped index is what is read then.
        assertEquals(3, AmazonApi.getInstance().getCategories().size());
    }
}
