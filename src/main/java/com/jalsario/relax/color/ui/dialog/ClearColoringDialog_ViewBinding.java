/*
 * Connects the dialog's exit and no buttons to onExitClick and onNoClick, and keeps the views so
 * unbind can detach them. The constructor throws through Utils.findRequiredView if either id is
 * missing from the source view. unbind releases the dialog and both listeners and may run only
 * once.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClearColoringDialog_ViewBinding implements Unbinder {
  private ClearColoringDialog target;

  private View exitView;

  private View noView;

  public ClearColoringDialog_ViewBinding(ClearColoringDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
    exitView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so one fast double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onExitClick();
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exitView.setOnClickListener(null);
    exitView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
