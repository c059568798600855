/*
 * Assigns the image view into the dialog and attaches debounced listeners that send yes taps to
 * onYesClick and closeBtn taps to onCloseClick. A missing id, or an image view that is not an
 * ImageView, makes the constructor throw. unbind runs once and nulls the dialog's image field and
 * both listeners.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogCollectionNotUnlocked_ViewBinding implements Unbinder {
  private DialogCollectionNotUnlocked target;

  private View yesView;

  private View closeView;

  public DialogCollectionNotUnlocked_ViewBinding(DialogCollectionNotUnlocked target,
      View source) {
    this.target = target;

    View view;
    // Must be assigned during binding, because the dialog's constructor loads the preview into it
    // right after ButterKnife.bind.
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
    DialogCollectionNotUnlocked target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
