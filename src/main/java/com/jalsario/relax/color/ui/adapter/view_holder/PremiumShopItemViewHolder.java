/*
 * Shows the premium subscription offer as a RecyclerView row. bind fills in the weekly, monthly
 * and yearly prices from AppPrefs, preselects the monthly plan and makes the privacy and policy
 * texts follow links. Tapping one of the three plan containers updates selectedIndex and repaints
 * the backgrounds. The subscribe button then posts a sticky PurchaseRequest for the SKU that
 * matches the selected index. Most views are optional, so on layouts without the subscription
 * block bind returns early and the click handlers are never wired.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.ShopItem;

import events.PurchaseRequest;

import app.AppPrefs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PremiumShopItemViewHolder extends RecyclerView.ViewHolder {
  /**
   * Index 0 is weekly, 1 monthly and 2 yearly, matching the click handlers and the switch in
   * onSubscribeButtonClick. Missing containers are filtered out when the list is built, so the
   * list can be shorter and the indices then shift.
   */
  @BindViews({R.id.weekContainer, R.id.monthContainer, R.id.yearContainer})
  List<View> subscriptionTypes;
  @BindView(R.id.priceWeek)
  TextView priceWeek;
  @BindView(R.id.priceMonth)
  TextView priceMonth;
  @BindView(R.id.priceYear)
  TextView priceYear;
  @BindView(R.id.detailsButton)
  View detailsButton;
  @BindView(R.id.privacyBtn)
  TextView privacyBtn;
  @BindView(R.id.policyBtn)
  TextView policyBtn;

  /**
   * Position in subscriptionTypes of the highlighted plan. It is 0 until bind or a click sets it.
   */
  private int selectedIndex;

  public PremiumShopItemViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * Records the choice and repaints every container: the one at selected gets the selected
   * background and all others the unselected one. An index outside 0..size-1 leaves them all
   * unselected.
   */
  private void selectSubscription(int selected) {
    selectedIndex = selected;

    for (int i = 0; i < subscriptionTypes.size(); i++) {
      View view = subscriptionTypes.get(i);
      if (i == selected) {
        view.setBackgroundResource(R.drawable.subscription_selected);
      } else {
        view.setBackgroundResource(R.drawable.subscription_unselected);
      }
    }
  }

  public void bind(ShopItem shopItem) {
    // Layouts without the subscription block have no optional views bound
    if (policyBtn == null) {
      return;
    }

    priceWeek.setText(AppPrefs.getSkuPrice("premiumweekly2"));
    priceMonth.setText(AppPrefs.getSkuPrice("premiummonthly"));
    priceYear.setText(AppPrefs.getSkuPrice("premiumyearly"));

    // The monthly plan (index 1) is highlighted again on every bind, replacing any earlier tap.
    selectSubscription(1);

    // LinkMovementMethod makes links inside these texts respond to taps.
    privacyBtn.setMovementMethod(LinkMovementMethod.getInstance());
    policyBtn.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @OnClick(R.id.weekContainer)
  @Optional
  void onWeekContainerClick() {
    selectSubscription(0);
  }

  @OnClick(R.id.monthContainer)
  @Optional
  void onMonthContainerClick() {
    selectSubscription(1);
  }

  @OnClick(R.id.yearContainer)
  @Optional
  void onYearContainerClick() {
    selectSubscription(2);
  }

  @OnClick(R.id.subscribeButton)
  @Optional
  void onSubscribeButtonClick() {
    // An index other than 0, 1 or 2 posts nothing. A sticky post keeps the latest request in
    // EventBus, so a subscriber that registers later still receives it.
    switch (selectedIndex) {
      case 0: {
        EventBus.getDefault().postSticky(new PurchaseRequest("subs", "premiumweekly2"));
        break;
      }
      case 1: {
        EventBus.getDefault().postSticky(new PurchaseRequest("subs", "premiummonthly"));
        break;
      }
      case 2: {
        EventBus.getDefault().postSticky(new PurchaseRequest("subs", "premiumyearly"));
        break;
      }
    }
  }
}
