/*
 * Posts a ShowPremiumDialogEvent to a live MainActivity and checks that the subscribe button of
 * the resulting PremiumDialog raises exactly one PurchaseErrorEvent, grants no premium and leaves
 * the dialog open. The test object registers itself on the default EventBus to count those errors.
 * setUp builds the activity and then registers, and tearDown unregisters and then destroys the
 * activity.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.AppPrefs;
import events.PurchaseErrorEvent;
import events.ShowPremiumDialogEvent;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {

    /**
     * Raised only by onPurchaseError; JUnit makes a new test instance for each test method, so it
     * starts at zero.
     */
    private int purchaseErrors;
    private ActivityController<MainActivity> main;

    /**
     * Must be public and annotated so that EventBus.register finds it; it runs once for each
     * PurchaseErrorEvent posted while this object is registered.
     */
    @Subscribe
    public void onPurchaseError(PurchaseErrorEvent event) {
        purchaseErrors++;
    }

    @Before
    public void setUp() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // A main screen left running would keep hearing the bus in the next test.
        main.pause().stop().destroy();
    }

    @Test
    public void subscribingReachesBillingAndNothingBecomesPremium() {
        // No looper idle comes between this post and the dialog lookup, so the check below depends
        // on the dialog already showing when post returns.
        EventBus.getDefault().post(new ShowPremiumDialogEvent());
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium instanceof PremiumDialog);

        premium.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click must raise exactly one error, not zero or several.
        assertEquals(1, purchaseErrors);
        assertFalse(AppPrefs.hasPremium());
        assertTrue(premium.isShowing());
    }
}
