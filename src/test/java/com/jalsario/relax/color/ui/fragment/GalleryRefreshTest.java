/*
 * Runs MainActivity against the stub GameServer with real draw traversals and view animations, and
 * checks that the gallery shows three banner pages, the first a PromoBannerView. It then drags the
 * SwipeRefreshLayout down with synthetic touch events and waits for the refresh to finish. The
 * refresh counts as done when the last-updated time has moved off zero and files.json.gz exists in
 * the app's files directory. The two ShadowView switches are static, so the test turns them back
 * off at its end.
 */
package com.jalsario.relax.color.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.time.Duration;

import app.AppPrefs;
import app.ui.views.PromoBannerView;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryRefreshTest {

    /**
     * Sends one touch event at x 100 and the given y, using the current uptime as both down and
     * event time, and returns it to MotionEvent's pool. It then gives the looper 20 ms so the
     * layout's animations and posted work advance between steps.
     */
    private static void drag(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void bannersShowAndPullingDownDownloadsTheIndexAgain() throws InterruptedException {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        // Zero marks the index as never downloaded; both the wait loop and the final check use it
        // to detect that a fresh download happened.
        AppPrefs.setLastUpdatedTime(0);
        // The refresh starts when the spinner's view animation ends, which needs views drawn as on
        // a device.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // 100 ms of looper time let the first layout and the banners settle before the gallery is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The gallery is whatever fragment occupies fragmentContainer after setup.
        View gallery = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();

        ViewPager banners = gallery.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertEquals(3, banners.getAdapter().getCount());
        assertTrue(banners.getChildAt(0) instanceof PromoBannerView);

        // A pull on the banners, well past the distance that starts a refresh.
        SwipeRefreshLayout refresh = gallery.findViewById(R.id.refreshLayout);
        // Down at y 60, moves every 100 px from 100 to 900, then up at 900: an 840 px pull in nine
        // moves.
        drag(refresh, MotionEvent.ACTION_DOWN, 60);
        for (int y = 100; y <= 900; y += 100) {
            drag(refresh, MotionEvent.ACTION_MOVE, y);
        }
        drag(refresh, MotionEvent.ACTION_UP, 900);

        // Loops until the spinner stops and the time is set, for at most 400 rounds, each with 5
        // ms of real sleep for the download thread and 50 ms of looper time.
        for (int i = 0; i < 400 && (refresh.isRefreshing() || AppPrefs.getLastUpdatedTime() == 0); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(refresh.isRefreshing());
        assertTrue(AppPrefs.getLastUpdatedTime() > 0);
        // The downloaded index must have been saved under this name in the app's files directory.
        assertTrue(new File(App.getInstance().getFilesDir(), "files.json.gz").exists());
        main.pause().stop().destroy();
        ShadowView.setUseRealDrawTraversals(false);
        ShadowView.setUseRealViewAnimations(false);
    }
}
