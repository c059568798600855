/*
 * Connects NewKeyDialog to its layout once, and undoes the connection on unbind.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds keysCount and routes the ok view's click to onOkClick.
 */
public class NewKeyDialog_ViewBinding implements Unbinder {
  private NewKeyDialog target;

  private View viewOk;

  public NewKeyDialog_ViewBinding(final NewKeyDialog target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the field name, if keysCount is missing or is not a TextView.
    target.keysCount = Utils.findRequiredViewAsType(source, R.id.keysCount, "field 'keysCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewKeyDialog target = this.target;
    // target is cleared right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keysCount = null;

    // Removing the listener stops later taps on ok from reaching a dialog that is no longer bound.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
