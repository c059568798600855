/*
 * Wires PremiumShopItemViewHolder to its layout for ButterKnife. Only detailsButton is required,
 * and its lookup throws if the view is absent. The prices, link texts, three plan containers and
 * subscribe button are looked up optionally, so a layout that lacks them leaves those fields null
 * and those listeners unset. Each click listener is debounced and forwards to the matching holder
 * method. The container and button views that are found are kept here so unbind can detach their
 * listeners after nulling every holder field. A second unbind throws.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumShopItemViewHolder_ViewBinding implements Unbinder {
  private PremiumShopItemViewHolder target;

  /**
   * Set only when the view was found, and kept so unbind can remove its click listener.
   */
  private View weekContainerView;
  private View monthContainerView;
  private View yearContainerView;
  private View subscribeButtonView;

  public PremiumShopItemViewHolder_ViewBinding(PremiumShopItemViewHolder target, View source) {
    this.target = target;

    target.detailsButton = Utils.findRequiredView(source, R.id.detailsButton, "field 'detailsButton'");
    target.priceWeek = Utils.findOptionalViewAsType(source, R.id.priceWeek, "field 'priceWeek'", TextView.class);
    target.priceMonth = Utils.findOptionalViewAsType(source, R.id.priceMonth, "field 'priceMonth'", TextView.class);
    target.priceYear = Utils.findOptionalViewAsType(source, R.id.priceYear, "field 'priceYear'", TextView.class);
    target.privacyBtn = Utils.findOptionalViewAsType(source, R.id.privacyBtn, "field 'privacyBtn'", TextView.class);
    target.policyBtn = Utils.findOptionalViewAsType(source, R.id.policyBtn, "field 'policyBtn'", TextView.class);
    // findViewById returns null for ids absent from this layout, and that null skips both the
    // listener and the stored reference.
    View view;
    view = source.findViewById(R.id.weekContainer);
    if (view != null) {
      weekContainerView = view;
      // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
      // not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWeekContainerClick();
        }
      });
    }
    view = source.findViewById(R.id.monthContainer);
    if (view != null) {
      monthContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMonthContainerClick();
        }
      });
    }
    view = source.findViewById(R.id.yearContainer);
    if (view != null) {
      yearContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onYearContainerClick();
        }
      });
    }
    view = source.findViewById(R.id.subscribeButton);
    if (view != null) {
      subscribeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubscribeButtonClick();
        }
      });
    }
    // listFilteringNull drops missing containers, so the list keeps the week, month, year order
    // but may hold fewer than three views.
    target.subscriptionTypes = Utils.listFilteringNull(source.findViewById(R.id.weekContainer),
        source.findViewById(R.id.monthContainer), source.findViewById(R.id.yearContainer));
  }

  @Override
  public void unbind() {
    PremiumShopItemViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsButton = null;
    target.priceWeek = null;
    target.priceMonth = null;
    target.priceYear = null;
    target.privacyBtn = null;
    target.policyBtn = null;
    target.subscriptionTypes = null;

    // These null checks mirror the optional lookups: only views that were found had a listener
    // set.
    if (weekContainerView != null) {
      weekContainerView.setOnClickListener(null);
      weekContainerView = null;
    }if (monthContainerView != null) {
      monthContainerView.setOnClickListener(null);
      monthContainerView = null;
    }if (yearContainerView != null) {
      yearContainerView.setOnClickListener(null);
      yearContainerView = null;
    }if (subscribeButtonView != null) {
      subscribeButtonView.setOnClickListener(null);
      subscribeButtonView = null;
    }
  }
}
