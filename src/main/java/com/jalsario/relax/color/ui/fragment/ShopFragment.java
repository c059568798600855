/*
 * Lays out a shop screen whose images are local drawables loaded through Picasso, with a premium
 * block, three paid packs and a rewarded-video offer. The pack prices come from AppPrefs by SKU;
 * tapping a pack posts a sticky PurchaseRequest on the EventBus for another subscriber to carry
 * out, and the details button posts ShowPremiumDialogEvent. The premium block is hidden once
 * AppPrefs reports premium, checked when the view is created and on each AllImagesUnlockedEvent.
 * The rewarded-video path waits out a loading ad with the waitingForRewardedVideo flag, and each
 * reward event adds hints.
 */
package com.jalsario.relax.color.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.squareup.picasso.Picasso;

import ads.AdManager;

import events.AllImagesUnlockedEvent;
import events.PurchaseRequest;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;
import events.ShowPremiumDialogEvent;
import events.LevelDeletedEvent;

import app.AppPrefs;
import app.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopFragment extends Fragment {

    @BindView(R.id.frame)
    ImageView frame;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.hintBackground)
    ImageView hintBackground;
    @BindView(R.id.premiumContainer)
    View premiumContainer;
    @BindView(R.id.space1)
    View space1;
    @BindView(R.id.space2)
    View space2;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.itemBox1)
    ImageView itemBox1;
    @BindView(R.id.item1)
    ImageView item1;
    @BindView(R.id.sticker1)
    ImageView sticker1;
    @BindView(R.id.itemBox2)
    ImageView itemBox2;
    @BindView(R.id.item2)
    ImageView item2;
    @BindView(R.id.sticker2)
    ImageView sticker2;
    @BindView(R.id.itemBox3)
    ImageView itemBox3;
    @BindView(R.id.item3)
    ImageView item3;
    @BindView(R.id.sticker3)
    ImageView sticker3;
    @BindView(R.id.itemBox4)
    ImageView itemBox4;
    @BindView(R.id.item4)
    ImageView item4;
    @BindView(R.id.sticker4)
    ImageView sticker4;
    @BindView(R.id.buy2)
    TextView buy2;
    @BindView(R.id.buy3)
    TextView buy3;
    @BindView(R.id.buy4)
    TextView buy4;
    /**
     * True only while a rewarded-video request waits on an ad that was still loading; it lets the
     * next RewardedVideoStatusEvent retry that request.
     */
    private boolean waitingForRewardedVideo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The isRegistered check keeps a repeated onAttach from registering twice, which EventBus
        // rejects with an exception.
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
        View root = inflater.inflate(R.layout.fragment_premium, container, false);
        ButterKnife.bind(this, root);


        // Picasso decodes each drawable off the main thread and sets it once ready, so the large
        // shop images do not hold up inflation.
        Picasso.get()
                .load(R.drawable.shop_header_background)
                .into(background);

        Picasso.get()
                .load(R.drawable.shop_background_hint)
                .into(hintBackground);

        Picasso.get()
                .load(R.drawable.shop_frame)
                .into(frame);

        // Avatar
        Picasso.get()
                .load(R.drawable.shop_avatar)
                .into(avatar);

        // boxes
        Picasso.get()
                .load(R.drawable.shop_item_header_background)
                .into(itemBox1);

        Picasso.get()
                .load(R.drawable.shop_item_hint10)
                .into(item1);

        Picasso.get()
                .load(R.drawable.shop_item_sticker1)
                .into(sticker1);


        Picasso.get()
                .load(R.drawable.shop_item_header_background)
                .into(itemBox2);

        Picasso.get()
                .load(R.drawable.shop_item_hint50)
                .into(item2);

        Picasso.get()
                .load(R.drawable.shop_item_sticker2)
                .into(sticker2);

        Picasso.get()
                .load(R.drawable.shop_item_header_background)
                .into(itemBox3);

        Picasso.get()
                .load(R.drawable.shop_item_hint100)
                .into(item3);

        Picasso.get()
                .load(R.drawable.shop_item_sticker3)
                .into(sticker3);

        Picasso.get()
                .load(R.drawable.shop_item_header_background)
                .into(itemBox4);

        Picasso.get()
                .load(R.drawable.shop_item_all)
                .into(item4);

        Picasso.get()
                .load(R.drawable.shop_item_sticker4)
                .into(sticker4);
        
        // Each label shows the stored price for the SKU that the same button requests later:
        // 10hints for buy2, 50hints for buy3 and 100hints for buy4.
        buy2.setText(AppPrefs.getSkuPrice("10hints"));
        buy3.setText(AppPrefs.getSkuPrice("50hints"));
        buy4.setText(AppPrefs.getSkuPrice("100hints"));

        // Called here as well as from the event handler, so the premium block matches the stored
        // state from the moment the view exists.
        updateSpaceVisibility();

        return root;
    }

    @OnClick(R.id.detailsButton)
    public void detailsButtonClick() {
        EventBus.getDefault().post(new ShowPremiumDialogEvent());
    }

    @Subscribe
    public void onAllImagesUnlockedChanged(AllImagesUnlockedEvent event) {
        updateSpaceVisibility();
    }

    private void updateSpaceVisibility() {
        // hasPremium true gives GONE, so both spacers and the premium container leave the layout
        // together and leave no gap; false shows all three.
        int visibility = AppPrefs.hasPremium() ? View.GONE : View.VISIBLE;
        space1.setVisibility(visibility);
        premiumContainer.setVisibility(visibility);
        space2.setVisibility(visibility);
    }

    @OnClick(R.id.buy1)
    public void buy1ButtonClick() {
        // buy1 is the only buy button that posts no PurchaseRequest; it asks for a rewarded video
        // on the current activity instead.
        showRewardedVideo(getActivity());
    }

    @OnClick(R.id.buy2)
    public void buy2ButtonClick() {
        // The first argument is the product type used by in-app billing and the second the SKU
        // whose price labels buy2.
        EventBus.getDefault().postSticky(new PurchaseRequest("inapp", "10hints"));
    }

    @OnClick(R.id.buy3)
    public void buy3ButtonClick() {
        EventBus.getDefault().postSticky(new PurchaseRequest("inapp", "50hints"));
    }

    @OnClick(R.id.buy4)
    public void buy4ButtonClick() {
        EventBus.getDefault().postSticky(new PurchaseRequest("inapp", "100hints"));
    }

    /**
     * Three outcomes: an ad still loading sets the wait flag and returns; a ready ad is shown on
     * the given activity; otherwise a short toast and an analytics event report that no ad is
     * available. The toast uses the application context, so it does not need the fragment to still
     * be attached.
     */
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
        // Each RewardedVideoRewardEvent adds 5 hints while this fragment is registered, whichever
        // screen asked for the video.
        AppPrefs.addHints(5);
    }

    @Subscribe
    public void onLevelDeletedEvent(LevelDeletedEvent event) {
    }

    @Subscribe
    public void onRewardedVideoStatusChanged(RewardedVideoStatusEvent event) {
        // The flag is cleared before the retry, so one status change gives at most one retry; if
        // the ad is still loading then, showRewardedVideo sets the flag again and the next status
        // change retries.
        if (waitingForRewardedVideo) {
            waitingForRewardedVideo = false;
            // With the activity gone or finishing, nothing is retried and the flag stays cleared.
            if (getActivity() != null && !getActivity().isFinishing()) {
                showRewardedVideo(getActivity());
            }
        }
    }
}
