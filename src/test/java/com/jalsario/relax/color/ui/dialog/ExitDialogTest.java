/*
 * Checks that pressing back on a freshly set-up MainActivity opens an ExitDialog, and that
 * clicking its exit button leaves the activity finishing; the activity is then taken through
 * pause, stop and destroy.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void exitOnTheExitDialogFinishesTheMainScreen() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Runs the work that setup posted to the main looper, so the back press meets a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recently shown dialog, so this fails if back opened a
        // different dialog; a null also fails the instanceof check.
        assertTrue(exit instanceof ExitDialog);
        exit.findViewById(R.id.exit).performClick();
        // The click guard of bound buttons lets the next click through only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.isFinishing());
        screen.pause().stop().destroy();
    }
}
