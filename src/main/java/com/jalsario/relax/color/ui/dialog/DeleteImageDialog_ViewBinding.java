/*
 * Attaches debounced click listeners to the yes, no and close views of the dialog_confirm layout,
 * and sends no and close to the same onNoClick. The message view in that layout is not bound here.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeleteImageDialog_ViewBinding implements Unbinder {
  private DeleteImageDialog target;

  private View yesView;

  private View noView;

  private View closeView;

  public DeleteImageDialog_ViewBinding(DeleteImageDialog target, View source) {
    this.target = target;

    View view;
    // The yes button calls onYesClick, which reports onDeleteConfirmed.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot report the
    // deletion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onNoClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked before it is cleared, so the guard trips on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
