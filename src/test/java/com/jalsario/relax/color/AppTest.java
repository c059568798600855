package com.jalsario.relax.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.AppPrefs;
import events.HintsChangedEvent;

/**
 * The application's start-up: its services exist and the one event bus joins a poster and a
 * subscriber of different classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Subscriber of another class than the poster (AppPrefs). */
    public static class HintsListener {
        final List<HintsChangedEvent> received = new ArrayList<>();

        @Subscribe
        public void onHints(HintsChangedEvent event) {
            received.add(event);
        }
    }

    @Test
    public void startsWithPreferencesAndOneBus() {
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(App.getAnalytics());
        assertNotNull(app.getBilling());

        HintsListener listener = new HintsListener();
        EventBus.getDefault().register(listener);
        try {
            AppPrefs.setHintsCount(7);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.received.size());
        assertEquals(7, app.getPrefs().getInt("hintsCount", 0));
    }
}
