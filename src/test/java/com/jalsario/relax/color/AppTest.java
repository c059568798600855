package com.jalsario.relax.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.dialog.DeleteImageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.AppPrefs;
import events.HintsChangedEvent;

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
        assertSame(ApplicationProvider.getApplicationContext(), app);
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

    @Test
    public void dialogIsBoundThroughItsViewBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] confirmed = {false};
        DeleteImageDialog dialog = new DeleteImageDialog(activity, () -> confirmed[0] = true);
        dialog.show();

        View yes = dialog.findViewById(R.id.yes);
        yes.performClick();

        assertTrue(confirmed[0]);
        assertTrue(!dialog.isShowing());
    }
}
