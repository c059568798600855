/*
 * Connects DialogUnlockCollection's title, message and image views by id and attaches debounced
 * click listeners. Yes goes to onYesClick, and both the close button and No go to onCloseClick.
 * Each lookup is required, so a missing id fails during binding with a message naming the field or
 * method. unbind clears the three view fields and detaches all three click listeners.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class DialogUnlockCollection_ViewBinding implements Unbinder {

    private DialogUnlockCollection target;
    /**
     * The three clicked views are kept only so unbind can detach their listeners.
     */
    private View yesView;
    private View closeBtnView;
    private View noView;

    public DialogUnlockCollection_ViewBinding(final DialogUnlockCollection target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // Yes is a click target only, with no field, so its view is not cast.
        view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        // A second view is bound to the same onCloseClick handler as the close button.
        view = Utils.findRequiredView(source, R.id.no, "method 'onCloseClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.title = null;
        target.message = null;
        target.image = null;
        // Removing the listeners stops clicks from reaching the dialog after unbinding.
        yesView.setOnClickListener(null);
        yesView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        noView.setOnClickListener(null);
        noView = null;
    }

}
