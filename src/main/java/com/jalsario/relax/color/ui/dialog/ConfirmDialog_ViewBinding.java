/*
 * Assigns the message TextView into the dialog and attaches debounced click listeners: yes goes to
 * onYesClick, and both no and close go to the same onNoClick. The lookups throw if an id is
 * missing or if message is not a TextView. unbind clears the field and all three listeners, so the
 * views stop referencing the dialog.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View noView;

  private View yesView;

  private View closeView;

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error message when the lookup fails; the id is
    // what is searched.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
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
    // Copied to a local first, so the field can be nulled to guard against a second unbind while
    // the dialog's messageTextView is still reachable.
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
