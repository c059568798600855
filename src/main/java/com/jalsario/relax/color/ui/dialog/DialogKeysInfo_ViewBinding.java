/*
 * Attaches a debounced listener to infoOkBtn that calls onOkClick, and throws during construction
 * if that id is absent. unbind detaches it once and throws IllegalStateException on any repeat
 * call.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogKeysInfo_ViewBinding implements Unbinder {
  private DialogKeysInfo target;

  private View okView;

  public DialogKeysInfo_ViewBinding(DialogKeysInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.infoOkBtn, "method 'onOkClick'");
    okView = view;
    // Debouncing keeps a rapid double tap from calling dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
