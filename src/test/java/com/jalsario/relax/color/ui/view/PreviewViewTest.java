/*
 * Builds a PreviewView directly with the app theme and checks that giving it no level hides the
 * cell as INVISIBLE (keeping its space) and sets its progressRoot child to GONE.
 */
package com.jalsario.relax.color.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewViewTest {

    @Test
    public void anEmptyCellHidesItselfAndItsProgress() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The theme wrapper lets the view resolve themed attributes; the null is the AttributeSet,
        // as for a view made in code.
        PreviewView cell = new PreviewView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);

        // A null level with 0 is the empty-cell case being tested.
        cell.setLevel(null, 0);

        assertEquals(View.INVISIBLE, cell.getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.progressRoot).getVisibility());
    }
}
