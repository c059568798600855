/*
 * Puts one list with a MyColoringAdapter for level n02 on a bare activity, after storing one step
 * for that level, then taps the row's delete icon. The ClearColoringDialog that opens must stay up
 * after a back press and close when no is tapped. The level's single step must still be in
 * LevelProgressStore afterwards.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Step;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.progress.LevelProgressStore;
import app.ui.adapters.MyColoringAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClearColoringDialogTest {

    @Test
    public void noKeepsTheArtworkAndBackDoesNotClose() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // One step is stored first, so the final size check has a known count of 1 to compare
        // against.
        LevelProgressStore.getInstance().appendSteps("n02", Collections.singletonList(new Step()));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new MyColoringAdapter(
                AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("n02"))));
        screen.setContentView(list);
        // Lets the list lay out and bind row 0; findViewHolderForAdapterPosition finds only bound
        // holders.
        shadowOf(Looper.getMainLooper()).idle();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImage).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue(clear instanceof ClearColoringDialog);
        // Back is sent to the dialog itself, and it must still be showing afterwards.
        clear.onBackPressed();
        assertTrue(clear.isShowing());
        clear.findViewById(R.id.no).performClick();
        // The looper runs before isShowing is read, in case the dismissal is posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(clear.isShowing());
        assertEquals(1, LevelProgressStore.getInstance().getSteps("n02").size());
    }
}
