/*
 * Looks up the clearBtn and noBtn views in the source, attaches debounced click listeners to them,
 * and keeps the views so unbind can detach them. The target dialog is accepted but never stored or
 * touched. unbind only detaches and forgets the two views.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogClearCache_ViewBinding implements Unbinder {
  private View clearView;

  private View noView;

  public DialogClearCache_ViewBinding(DialogClearCache target, View source) {
    View view;

    view = Utils.findRequiredView(source, R.id.clearBtn, "method 'onClearCacheClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          // The target dialog is a stub without click handlers.
          throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.noBtn, "method 'onNoClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          // throw null raises a NullPointerException when a no tap arrives.
          throw null;
      }
    });
  }

  @Override
  public void unbind() {
    clearView.setOnClickListener(null);
    clearView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
