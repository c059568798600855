package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.ads.analytics.AdsDataHelper;

import org.greenrobot.eventbus.EventBus;

import app.Analytics;
import app.SoundManager;
import events.RewardedVideoCanceledEvent;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;
import lanvitec.ads.LanviTecManager;
import lanvitec.ads.RewardedCallback;
import lanvitec.ads.RewardedLoadListener;

/**
 * Keeps one rewarded video loaded, and a rewarded cross-promotion from LanviTecManager for when no
 * ad is loaded. Screens learn of load results through RewardedVideoStatusEvent and of the outcome
 * of a shown video or promo through RewardedVideoRewardEvent or RewardedVideoCanceledEvent.
 */
public class AdManager {

    private static final String REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";

    private static AdManager instance;

    private RewardedAd rewardedAd;
    private boolean loading;
    private boolean rewardEarned;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Starts loading once the ad SDK has started. A load already running or a loaded video makes
     * this do nothing.
     */
    public void loadRewarded() {
        // Once the promo config is in, a rewarded promo is prepared too. The answer is not kept:
        // isRewardedVideoReady reads the manager.
        if (LanviTecManager.getInstance().hasConfig()) {
            LanviTecManager.getInstance().loadRewarded(new RewardedLoadListener() {
                @Override
                public void onLoaded() {
                }

                @Override
                public void onFailed() {
                }
            });
        }
        if (loading || rewardedAd != null || AdAvailability.getInstance().isInitializationFailed()) {
            return;
        }
        loading = true;
        AdAvailability.getInstance().whenInitialized(status -> requestRewarded());
    }

    private void requestRewarded() {
        RewardedAd.load(App.getInstance(), REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        loading = false;
                        EventBus.getDefault().post(new RewardedVideoStatusEvent());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                        loading = false;
                        // Screens waiting for the load give up on this event.
                        EventBus.getDefault().post(new RewardedVideoStatusEvent());
                    }
                });
    }

    public boolean isRewardedVideoLoading() {
        return loading;
    }

    public boolean isRewardedVideoReady() {
        return rewardedAd != null || LanviTecManager.getInstance().hasRewarded();
    }

    /**
     * Shows the loaded video, or else the ready rewarded promo. A video closed without the reward
     * posts the cancel event; the next video starts loading once this one is over.
     */
    public void showRewardedVideo(Activity activity) {
        if (rewardedAd == null) {
            if (LanviTecManager.getInstance().hasRewarded()) {
                showRewardedPromo(activity);
            }
            return;
        }
        RewardedAd ad = rewardedAd;
        // A video is shown once, so it is dropped before showing.
        rewardedAd = null;
        rewardEarned = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                SoundManager.pause();
                AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.rewarded);
                Analytics.logSimpleEvent(Analytics.Event.RewardedAdsShowed);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                SoundManager.playRandomMusic(-1);
                if (!rewardEarned) {
                    EventBus.getDefault().post(new RewardedVideoCanceledEvent());
                }
                loadRewarded();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                EventBus.getDefault().post(new RewardedVideoCanceledEvent());
                loadRewarded();
            }
        });
        ad.show(activity, rewardItem -> {
            rewardEarned = true;
            Analytics.logSimpleEvent(Analytics.Event.RewardedAdsWatched);
            EventBus.getDefault().post(new RewardedVideoRewardEvent());
        });
    }

    /**
     * The promo screen's result comes back through the screen's activity result, which it hands to
     * LanviTecManager; the reward is RESULT_OK, any other close cancels.
     */
    private void showRewardedPromo(Activity activity) {
        LanviTecManager.getInstance().showRewardedAd(activity, new RewardedCallback() {
            @Override
            public void onClosed() {
            }

            @Override
            public void onShown() {
                AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.rewarded);
                Analytics.logSimpleEvent(Analytics.Event.PromoRewardedAdsShowed);
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new RewardedVideoCanceledEvent());
            }

            @Override
            public void onExited() {
                EventBus.getDefault().post(new RewardedVideoCanceledEvent());
            }

            @Override
            public void onRewarded() {
                Analytics.logSimpleEvent(Analytics.Event.PromoRewardedAdsWatched);
                EventBus.getDefault().post(new RewardedVideoRewardEvent());
            }
        });
    }
}
