/*
 * Attaches debounced click listeners to ExitDialog's Exit and No buttons, which call onExitClick
 * and onNoClick. The dialog has no bound view fields, so unbind only detaches the two click
 * listeners after checking that a target is set. Both lookups are required, so a layout without
 * either id fails during binding.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class ExitDialog_ViewBinding implements Unbinder {

    private ExitDialog target;
    private View exitView;
    private View noView;

    public ExitDialog_ViewBinding(final ExitDialog target, View source) {
        this.target = target;

        // Exit is a click target only, so the view is used as found.
        View view;
        view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Removing the listeners stops later clicks from calling into the dialog.
        exitView.setOnClickListener(null);
        exitView = null;
        noView.setOnClickListener(null);
        noView = null;
    }

}
