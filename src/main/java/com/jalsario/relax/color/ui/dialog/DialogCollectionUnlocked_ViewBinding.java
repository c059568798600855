/*
 * Assigns the message and image views into the dialog and attaches debounced listeners for yes and
 * closeBtn, which both end in dismiss. The lookups run in order, and the first missing or wrongly
 * typed view throws, so the views after it stay unbound. unbind may run once and clears both
 * fields and both listeners.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogCollectionUnlocked_ViewBinding implements Unbinder {
  private DialogCollectionUnlocked target;

  private View yesView;

  private View closeView;

  public DialogCollectionUnlocked_ViewBinding(DialogCollectionUnlocked target, View source) {
    this.target = target;

    View view;
    // These fields must be set before the dialog's constructor continues past ButterKnife.bind,
    // since it writes the message and loads the image right away.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogCollectionUnlocked target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.image = null;

    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
