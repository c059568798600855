/*
 * Drives the login offer that MainActivity shows after a LevelFinishedEvent for level a01, and
 * checks that neither sign-in button, in this test environment, logs anyone in or closes the
 * offer. The event is posted sticky, which keeps it on the bus so a subscriber that registers
 * later still receives it. For the second button, the test answers the started activity's request
 * itself with RESULT_OK and an empty Intent.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.AppPrefs;
import events.LevelFinishedEvent;

@RunWith(RobolectricTestRunner.class)
public class LoginOfferDialogTest {

    @Test
    public void signInFailsAndTheAppStaysLoggedOut() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // A won level is what offers the login.
        EventBus.getDefault().postSticky(new LevelFinishedEvent(
                AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0), false));
        // Idling lets the event's handling, and any dialog that handling shows, run before the
        // latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof LoginOfferDialog);

        offer.findViewById(R.id.button_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed Facebook sign-in leaves the offer open and nobody logged in.
        assertTrue(offer.isShowing());
        assertNull(AppPrefs.getLoggedInFacebookId());

        offer.findViewById(R.id.button_google).performClick();
        // The button_google click started an activity for a result; this takes that pending
        // request so its intent can be answered below.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        // The reply is RESULT_OK but carries an empty Intent, so it holds no sign-in data; the
        // asserts that follow check that this does not log anyone in.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // As after a cancel, the failed Google sign-in leaves the offer open for another try.
        assertNull(AppPrefs.getLoggedInFacebookId());
        assertTrue(offer.isShowing());
        // No button closed the offer, so it is dismissed by hand before the activity that owns it
        // is destroyed.
        offer.dismiss();
        screen.pause().stop().destroy();
    }
}
