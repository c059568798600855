/*
 * Binds LevelUnlockedDialog's preview image view by id and sends OK clicks to onOkClick through a
 * debounced listener, so a quick double tap posts the unlock event once. unbind clears the preview
 * field and detaches the OK listener.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class LevelUnlockedDialog_ViewBinding implements Unbinder {

    private LevelUnlockedDialog target;
    private View okView;

    public LevelUnlockedDialog_ViewBinding(final LevelUnlockedDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without previewView fails during binding and names the
        // field.
        target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.previewView = null;
        // Detaching the listener stops a later tap from posting the event again.
        okView.setOnClickListener(null);
        okView = null;
    }

}
