/*
 * Binds TodayColoringViewHolder to its layout. All six views are required lookups that throw if a
 * view is missing or of the wrong type. The unlock button and both click areas each get a
 * debounced listener that calls onUnlockButton, so any of them triggers the same action. Those
 * three views are also kept here, so unbind can remove their listeners after clearing the holder's
 * fields.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.PreviewView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodayColoringViewHolder_ViewBinding implements Unbinder {
  private TodayColoringViewHolder target;

  /**
   * References used only by unbind to detach the three click listeners.
   */
  private View unlockButtonView;
  private View dailyClickAreaView;
  private View dailyClickAreaNoRippleView;

  public TodayColoringViewHolder_ViewBinding(TodayColoringViewHolder target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    View view;
    // The error text names both the field and the click method, so a failed lookup says what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.unlockButton, "field 'unlockButton' and method 'onUnlockButton'");
    target.unlockButton = view;
    unlockButtonView = view;
    // The listener calls the holder's handler until unbind removes it, even after the holder's
    // fields have been cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnlockButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dailyClickArea, "field 'dailyClickArea' and method 'onUnlockButton'");
    target.dailyClickArea = view;
    dailyClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnlockButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dailyClickAreaNoRipple, "field 'dailyClickAreaNoRipple' and method 'onUnlockButton'");
    target.dailyClickAreaNoRipple = view;
    dailyClickAreaNoRippleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnlockButton();
      }
    });
  }

  @Override
  public void unbind() {
    TodayColoringViewHolder target = this.target;
    // A repeated unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.day = null;
    target.dateTextView = null;
    target.unlockButton = null;
    target.dailyClickArea = null;
    target.dailyClickAreaNoRipple = null;

    // No null checks are needed here, because the required lookups in the constructor always set
    // these three views or threw.
    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;
    dailyClickAreaView.setOnClickListener(null);
    dailyClickAreaView = null;
    dailyClickAreaNoRippleView.setOnClickListener(null);
    dailyClickAreaNoRippleView = null;
  }
}
