/*
 * Shows the shop as a RecyclerView of ShopItem rows built by BillingActivity.buildShopItems, next
 * to counters for the player's buckets and hints. Picking an item posts a sticky PurchaseRequest
 * for its SKU, and the premium row posts ShowPremiumDialogEvent. The EventBus, which the fragment
 * is on from onAttach to onDestroy, also brings the events that rebuild the items and refresh the
 * counters. Items are first set in onViewCreated, after onCreateView has made the adapter and
 * layout manager; tablets get a grid with a span count from resources, phones a single vertical
 * list.
 */
package com.jalsario.relax.color.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.ShopItem;

import ads.AdManager;

import events.AllImagesUnlockedEvent;
import events.PurchaseRequest;
import events.BucketsChangedEvent;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;
import events.HintsChangedEvent;
import events.ShowPremiumDialogEvent;

import java.text.DecimalFormatSymbols;

import app.billing.BillingActivity;

import app.ui.adapters.ShopAdapter;

import app.Analytics;
import app.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopFragmentV2 extends Fragment {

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

    private boolean waitingForRewardedVideo;

    private ShopAdapter shopAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_v_2, container, false);
        ButterKnife.bind(this, root);

        shopAdapter = new ShopAdapter(new ShopAdapter.ShopActionListener() {
            @Override
            public void onPremiumClick() {
                EventBus.getDefault().post(new ShowPremiumDialogEvent());
            }

            @Override
            public void onShopItemSelected(ShopItem item) {
                EventBus.getDefault().postSticky(new PurchaseRequest("inapp", item.getSku()));
            }
        });

        // GridLayoutManager extends LinearLayoutManager, so this one variable can hold the layout
        // manager for either branch.
        LinearLayoutManager layoutManager;
        // Both the tablet flag and the span count are resource values, so the layout follows the
        // device's resource qualifiers.
        if (App.getInstance().getResources().getBoolean(R.bool.tablet)) {
            int spanCount = App.getInstance().getResources().getInteger(R.integer.shop_span_count);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(root.getContext(), spanCount);
            layoutManager = gridLayoutManager;

            // The premium item takes the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The view type is compared with a layout id: with a span count of 3, the
                    // premium row returns 3 and fills a row alone, while every other item returns
                    // 1, so three of them share a row.
                    return shopAdapter.getItemViewType(position) == R.layout.shop_item_premium ? spanCount : 1;
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false);
        }

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(shopAdapter);

        // The counters are filled once here; later changes come in as HintsChangedEvent and
        // BucketsChangedEvent.
        updateHintsCount();
        updateBucketsCount();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Items are set only after the adapter and layout manager are attached, so the first
        // layout pass uses the grid or list chosen above.
        shopAdapter.setItems(BillingActivity.buildShopItems());
    }

    @Subscribe
    public void onAllImagesUnlockedChanged(AllImagesUnlockedEvent event) {
        // The check covers an event delivered between onAttach and onCreateView, before the
        // adapter exists.
        if (shopAdapter != null) {
            shopAdapter.setItems(BillingActivity.buildShopItems());
        }
    }

    private void showRewardedVideo(Activity activity) {
        // While a video is still loading, retry once its status changes
        if (AdManager.getInstance().isRewardedVideoLoading()) {
            waitingForRewardedVideo = true;
        } else {
            waitingForRewardedVideo = false;
            if (AdManager.getInstance().isRewardedVideoReady()) {
                AdManager.getInstance().showRewardedVideo(activity);
            } else {
                Toast.makeText(App.getInstance(), R.string.no_video_ads, Toast.LENGTH_SHORT).show();
                Analytics.logSimpleEvent(Analytics.Event.RewardedAdsNotAvailable);
            }
        }
    }

    @Subscribe
    public void onRewardedVideoReward(RewardedVideoRewardEvent event) {
        // Adds 5 hints for each RewardedVideoRewardEvent received while the fragment is
        // registered.
        AppPrefs.addHints(5);
    }

    @Subscribe
    public void onRewardedVideoStatusChanged(RewardedVideoStatusEvent event) {
        if (waitingForRewardedVideo) {
            waitingForRewardedVideo = false;
            if (getActivity() != null && !getActivity().isFinishing()) {
                showRewardedVideo(getActivity());
            }
        }
    }

    @Subscribe
    public void onHintsCountChangedEvent(HintsChangedEvent event) {
        // As above, this can arrive before onCreateView has bound the counters.
        if (hintsCount != null) {
            updateHintsCount();
        }
    }

    @Subscribe
    public void onBucketsCountChangedEvent(BucketsChangedEvent event) {
        if (bucketsCount != null) {
            updateBucketsCount();
        }
    }

    private void updateBucketsCount() {
        bucketsCount.setText(String.valueOf(AppPrefs.getBucketsCount()));
    }

    /**
     * Three cases: premium shows the locale's infinity symbol from DecimalFormatSymbols; otherwise
     * a positive count is shown as a number, and zero or a negative count shows the literal AD.
     * For example, 3 hints shows 3 and 0 shows AD.
     */
    private void updateHintsCount() {
        if (AppPrefs.hasPremium()) {
            hintsCount.setText(DecimalFormatSymbols.getInstance().getInfinity());
        } else {
            int count = AppPrefs.getHintsCount();
            if (count > 0) {
                hintsCount.setText(String.valueOf(count));
            } else {
                hintsCount.setText("AD");
            }
        }
    }
}
