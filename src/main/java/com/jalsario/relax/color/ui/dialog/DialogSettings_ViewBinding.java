/*
 * Connects DialogSettings to its inflated layout. The constructor finds each view by id, writes it
 * into the dialog's package-visible fields, and attaches click listeners that forward to the
 * dialog's handlers; unbind reverses all of this. Required lookups fail when their id is absent,
 * and the quoted string names the field or method in the error. consumePurchases is looked up as
 * optional. The six clicked views are stored only so unbind can remove their listeners.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogSettings_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also marks whether the bindings are still live.
   */
  private DialogSettings target;

  private View refreshView;

  private View rateView;

  private View feedbackView;

  private View backView;

  private View privacyView;

  private View termsView;

  public DialogSettings_ViewBinding(DialogSettings target, View source) {
    this.target = target;

    View view;
    target.musicLayout = Utils.findRequiredView(source, R.id.musicLayout, "field 'musicLayout'");
    target.soundsLayout = Utils.findRequiredView(source, R.id.soundsLayout, "field 'soundsLayout'");
    target.notificationsLayout = Utils.findRequiredView(source, R.id.notificationsLayout, "field 'notificationsLayout'");
    // Optional lookup: a layout without this id leaves consumeBtn null instead of failing.
    target.consumeBtn = Utils.findOptionalViewAsType(source, R.id.consumePurchases, "field 'consumeBtn'", Button.class);
    target.musicSwitch = Utils.findRequiredViewAsType(source, R.id.musicSwitch, "field 'musicSwitch'", SwitchCompat.class);
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'soundSwitch'", SwitchCompat.class);
    target.notificationsSwitch = Utils.findRequiredViewAsType(source, R.id.notificationsSwitch, "field 'notificationsSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.refreshRoot, "method 'onRefreshClick'");
    refreshView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onRefreshClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateRoot, "method 'onRateClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLayout, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyLayout, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'onTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSettings target = this.target;
    // target is nulled before the fields, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicLayout = null;
    target.soundsLayout = null;
    target.notificationsLayout = null;
    target.consumeBtn = null;
    target.musicSwitch = null;
    target.soundSwitch = null;
    target.notificationsSwitch = null;

    // Removing the listeners releases the anonymous classes' hold on the dialog through these
    // views.
    refreshView.setOnClickListener(null);
    refreshView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
