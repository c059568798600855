/*
 * Shows a full-screen shop with items from BillingActivity.buildShopItems() and bucket and hint
 * counters read from AppPrefs. Item taps do not buy anything here: they post a sticky
 * PurchaseRequest or a ShowPremiumDialogEvent on the default EventBus for other subscribers. While
 * the dialog is attached to a window it receives events that rebuild the list or refresh the
 * counters. It also adds hints when a rewarded-video reward arrives and retries a rewarded ad that
 * was requested while still loading. Detaching unregisters it and drops the activity.
 */
package com.jalsario.relax.color.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.ShopItem;

import ads.AdManager;

import base.BaseDialog;

import events.AllImagesUnlockedEvent;
import events.BucketsChangedEvent;
import events.HintsChangedEvent;
import events.PurchaseRequest;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;
import events.ShowPremiumDialogEvent;

import java.text.DecimalFormatSymbols;

import app.billing.BillingActivity;

import app.ui.adapters.ShopAdapter;

import app.Analytics;
import app.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogShop extends BaseDialog {

    private ShopAdapter shopAdapter;
    /**
     * Set when showRewardedAd finds the video still loading; the next RewardedVideoStatusEvent
     * clears it and tries again.
     */
    private boolean adPending;

    @BindView(R.id.shopRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.useBucket)
    View useBucket;

    @BindView(R.id.bucketsCount)
    TextView bucketsCount;

    @BindView(R.id.useHint)
    View useHint;

    @BindView(R.id.hintsCount)
    TextView hintsCount;

    private Activity activity;

    /**
     * Loading is checked first: a loading video is remembered for a later status event. A ready
     * video is shown now. Otherwise the no_video_ads toast appears and RewardedAdsNotAvailable is
     * logged.
     */
    private void showRewardedAd(Activity activity) {

        if (AdManager.getInstance().isRewardedVideoLoading()) {
            adPending = true;
        } else if (AdManager.getInstance().isRewardedVideoReady()) {
            adPending = false;
            AdManager.getInstance().showRewardedVideo(activity);
        } else {
            adPending = false;

            Toast.makeText(App.getInstance(), R.string.no_video_ads, Toast.LENGTH_SHORT).show();
            Analytics.logSimpleEvent(Analytics.Event.RewardedAdsNotAvailable);
        }
    }

    public DialogShop(Activity activity) {
        super(activity, R.style.AppTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_shop);
        ButterKnife.bind(this);

        shopAdapter = new ShopAdapter(new ShopAdapter.ShopActionListener() {
            @Override
            public void onPremiumClick() {
                EventBus.getDefault().post(new ShowPremiumDialogEvent());
            }

            @Override
            public void onShopItemSelected(ShopItem item) {
                // A sticky post stays on the bus, so a subscriber that registers after the tap
                // still receives the request.
                EventBus.getDefault().postSticky(new PurchaseRequest("inapp", item.getSku()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setItems(BillingActivity.buildShopItems());
        updateHintsCount();
        updateBucketsCount();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on attach rather than in the constructor, so the dialog subscribes
        // again each time it is reattached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onAllImagesUnlockedChanged(AllImagesUnlockedEvent event) {
        if (shopAdapter != null) {
            shopAdapter.setItems(BillingActivity.buildShopItems());
        }
    }

    @OnClick(R.id.backButton)
    void onBackButtonClick() {
        dismiss();
    }

    @Subscribe
    public void onBucketsCountChangedEvent(BucketsChangedEvent event) {
        updateBucketsCount();
    }

    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        activity = null;
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onHintsCountChangedEvent(HintsChangedEvent event) {
        updateHintsCount();
    }

    @Subscribe
    public void onRewardedVideoReward(RewardedVideoRewardEvent event) {
        // Each reward adds a fixed 5 hints; the label is refreshed by onHintsCountChangedEvent,
        // not here.
        AppPrefs.addHints(5);
    }

    @Subscribe
    public void onRewardedVideoStatusChanged(RewardedVideoStatusEvent event) {
        // After detach the activity is null and the event is ignored. adPending is cleared before
        // the retry, which sets it again if the video is still loading, and the retry is skipped
        // for a finishing activity.
        if (this.activity == null) {
            return;
        }
        if (adPending) {
            adPending = false;
            if (!this.activity.isFinishing()) {
                showRewardedAd(this.activity);
            }
        }
    }

    private void updateBucketsCount() {
        bucketsCount.setText(String.valueOf(AppPrefs.getBucketsCount()));
    }

    private void updateHintsCount() {
        // Premium users see the locale's infinity symbol. Otherwise a count of 0 or less shows as
        // "0" (for example -2 gives "0", 7 gives "7").
        if (AppPrefs.hasPremium()) {
            hintsCount.setText(DecimalFormatSymbols.getInstance().getInfinity());
            return;
        }

        int count = AppPrefs.getHintsCount();
        if (count > 0) {
            hintsCount.setText(String.valueOf(count));
        } else {
            hintsCount.setText(String.valueOf(0));
        }
    }

}
