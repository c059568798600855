/*
 * Looks up the required ok view and attaches a debounced click listener to it. unbind removes that
 * listener and drops the reference. The lookup message names onExitClick, so a missing ok view
 * reports that method name.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoKeysDialog_ViewBinding implements Unbinder {
  private View viewOk;

  public NoKeysDialog_ViewBinding(NoKeysDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onExitClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
