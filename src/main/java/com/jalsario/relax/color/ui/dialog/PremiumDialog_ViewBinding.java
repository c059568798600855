/*
 * Connects PremiumDialog to its layout. The price and link views are looked up as TextViews. The
 * three plan containers and the back and subscribe views get debounced click listeners that call
 * the dialog's handlers. The marker and container lists are built in week, month, year order.
 * unbind nulls every field, removes the five listeners, and can run only once.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind, which sets it to null so a second call throws.
   */
  private PremiumDialog target;

  /**
   * These click views are stored only so unbind can detach their listeners.
   */
  private View viewWeekContainer;

  private View viewMonthContainer;

  private View viewYearContainer;

  private View viewBackButton;

  private View viewSubscribeButton;

  public PremiumDialog_ViewBinding(final PremiumDialog target, View source) {
    this.target = target;

    View view;
    target.priceWeek = Utils.findRequiredViewAsType(source, R.id.priceWeek, "field 'priceWeek'", TextView.class);
    target.priceMonth = Utils.findRequiredViewAsType(source, R.id.priceMonth, "field 'priceMonth'", TextView.class);
    target.priceYear = Utils.findRequiredViewAsType(source, R.id.priceYear, "field 'priceYear'", TextView.class);
    target.privacyBtn = Utils.findRequiredViewAsType(source, R.id.privacyBtn, "field 'privacyBtn'", TextView.class);
    target.policyBtn = Utils.findRequiredViewAsType(source, R.id.policyBtn, "field 'policyBtn'", TextView.class);
    // The three containers are looked up twice: here for their click listeners, and again below
    // for the subscriptionTypes list. Both lookups return the same views.
    view = Utils.findRequiredView(source, R.id.weekContainer, "method 'onWeekContainerClock'");
    viewWeekContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeekContainerClock();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthContainer, "method 'onMonthContainerClock'");
    viewMonthContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthContainerClock();
      }
    });
    view = Utils.findRequiredView(source, R.id.yearContainer, "method 'onYearContainerClock'");
    viewYearContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearContainerClock();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClock'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClock();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribeButton, "method 'onSubscribeButtonClock'");
    viewSubscribeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeButtonClock();
      }
    });
    // listFilteringNull builds a list from the array in order and drops null entries. Each lookup
    // is required, so all three views are present and position i matches index i in the dialog.
    target.subscriptionTypes = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.weekContainer, "field 'subscriptionTypes'"), Utils.findRequiredView(source, R.id.monthContainer, "field 'subscriptionTypes'"), Utils.findRequiredView(source, R.id.yearContainer, "field 'subscriptionTypes'")});
    // The order weekSelected, monthSelected, yearSelected gives positions 0, 1 and 2, which
    // selectSubscription compares against its index.
    target.subscriptionSelected = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.weekSelected, "field 'subscriptionSelected'"), Utils.findRequiredView(source, R.id.monthSelected, "field 'subscriptionSelected'"), Utils.findRequiredView(source, R.id.yearSelected, "field 'subscriptionSelected'")});
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    // Throws on a second unbind, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceWeek = null;
    target.priceMonth = null;
    target.priceYear = null;
    target.privacyBtn = null;
    target.policyBtn = null;
    target.subscriptionTypes = null;
    target.subscriptionSelected = null;

    // Detaching the listeners keeps taps from reaching the dialog's handlers after the fields are
    // null.
    viewWeekContainer.setOnClickListener(null);
    viewWeekContainer = null;
    viewMonthContainer.setOnClickListener(null);
    viewMonthContainer = null;
    viewYearContainer.setOnClickListener(null);
    viewYearContainer = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSubscribeButton.setOnClickListener(null);
    viewSubscribeButton = null;
  }
}
