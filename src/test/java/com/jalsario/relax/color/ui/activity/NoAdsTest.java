/*
 * Checks that, while ad loads are forced to fail, a request to unlock a video level ends in the
 * no_video_ads toast with the ad-loading overlay hidden. The test starts the server and services,
 * fetches the index and opens MainActivity. It waits until the ad layer is initialized and no
 * rewarded load is running, then posts UnlockAdsRequest for the first popular level of unlock type
 * "v". The finally block turns the forced failures off again.
 */
package com.jalsario.relax.color.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdAvailability;
import ads.AdManager;
import events.UnlockAdsRequest;
import stubserver.GameServer;

/**
 * A video level asked for while no ad loads: in a class of its own, since a loaded ad stays in
 * AdManager from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class NoAdsTest {

    /**
     * Up to 400 rounds of 5 ms real sleep plus 50 ms of main-looper time, then a final assert, so
     * a condition that is never met fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void withNoAdsTheVideoRequestEndsInTheNoAdsMessage() throws InterruptedException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        // Set before initServices so no ad the services request can load. The finally block resets
        // it even when an assert fails, so later tests in the same process can load ads.
        MobileAds.setLoadsFailForTesting(true);
        try {
            App.getInstance().initServices();
            AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
            // Waits on the popular list directly, because this class does not listen for
            // UpdateDataEvent.
            waitFor(() -> !AmazonApi.getInstance().getPopularLevels().isEmpty());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Both conditions are required: the request must meet a settled state with no ad, not
            // a load still in progress.
            waitFor(() -> AdAvailability.getInstance().isInitialized()
                    && !AdManager.getInstance().isRewardedVideoLoading());
            Level level = null;
            // Keeps the first popular level of unlock type "v"; later matches fail the null check.
            for (Level popular : AmazonApi.getInstance().getPopularLevels()) {
                if ("v".equals(popular.getUnlockType()) && level == null) level = popular;
            }
            EventBus.getDefault().post(new UnlockAdsRequest(level));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(main.getString(R.string.no_video_ads), ShadowToast.getTextOfLatestToast());
            // After the failed request, no ad-loading overlay may stay over the screen.
            assertEquals(View.GONE, main.findViewById(R.id.adLoadingRoot).getVisibility());
        } finally {
            MobileAds.setLoadsFailForTesting(false);
        }
    }
}
