/*
 * Looks up three required views in the logout layout: closeButton, noButton and yesButton. Each
 * gets a debounced click listener. If a view is missing, the constructor throws with a message
 * naming the matching handler. Unlike the other bindings, it keeps no reference to the dialog.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogoutDialog_ViewBinding implements Unbinder {
  private View viewCloseButton;

  private View viewNoButton;

  private View viewYesButton;

  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onExitClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.noButton, "method 'onNoClick'");
    viewNoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.yesButton, "method 'onYesClick'");
    viewYesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    // Removes the three listeners and drops the view references. There is no dialog field to
    // clear.
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewNoButton.setOnClickListener(null);
    viewNoButton = null;
    viewYesButton.setOnClickListener(null);
    viewYesButton = null;
  }
}
