package com.jalsario.relax.color.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.ads.analytics.AdsDataHelper;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.DialogKeysInfo;
import com.jalsario.relax.color.ui.dialog.DialogPrivacyPolicy;
import com.jalsario.relax.color.ui.dialog.DialogSettings;
import com.jalsario.relax.color.ui.dialog.DialogStartLevel;
import com.jalsario.relax.color.ui.dialog.ExitDialog;
import com.jalsario.relax.color.ui.dialog.LevelUnlockedDialog;
import com.jalsario.relax.color.ui.dialog.LoginOfferDialog;
import com.jalsario.relax.color.ui.dialog.NewKeyDialog;
import com.jalsario.relax.color.ui.dialog.PremiumDialog;
import com.jalsario.relax.color.ui.fragment.CategoriesFragment;
import com.jalsario.relax.color.ui.fragment.CategoryFragment;
import com.jalsario.relax.color.ui.fragment.DailyFragment;
import com.jalsario.relax.color.ui.fragment.GalleryFragmentV2;
import com.jalsario.relax.color.ui.fragment.JigsawCollectionFragment;
import com.jalsario.relax.color.ui.fragment.MyColoringFragment;
import com.jalsario.relax.color.ui.view.TabLayout;

import animation.TutorialAnimation;

import ads.AdAvailability;
import ads.AdManager;

import app.Analytics;
import app.AppPrefs;
import app.InstallInfo;
import app.RemoteConfig;
import app.SoundManager;

import app.billing.BillingActivity;
import app.billing.StartupTask;

import callbacks.ActivityResultHandler;

import events.AllImagesUnlockedEvent;
import events.CategorySelectedEvent;
import events.CollectionSelectedEvent;
import events.FacebookShareEvent;
import events.HideTutorialHandEvent;
import events.ImageVisibilityChangedEvent;
import events.LevelFinishedEvent;
import events.LevelRewardEvent;
import events.LevelSelectedEvent;
import events.LevelUnlockedEvent;
import events.MainScreenHolder;
import events.MessengerShareEvent;
import events.OfferLoginDialogOpenEvent;
import events.OpenTabEvent;
import events.PermissionCheckEvent;
import events.PermissionGrantedEvent;
import events.RewardedVideoCanceledEvent;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;
import events.SettingsOpenEvent;
import events.ShowKeysInfoDialogEvent;
import events.ShowPremiumDialogEvent;
import events.UnlockAdsRequest;
import events.UnlockDailyImageEvent;
import events.UnlockForDiamondsEvent;
import events.UpdateDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.progress.LevelProgressStore;

import puzzle.BorderGenerator;

import java.util.concurrent.TimeUnit;

/**
 * Gets billing behaviour from BillingActivity and receives tab changes from its own TabLayout,
 * which onUpdateData wires to this instance.
 */
public class MainActivity extends BillingActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.menuRoot)
    ViewGroup menuRoot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.adLoadingRoot)
    ViewGroup adLoadingRoot;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.tutorialHand)
    ImageView tutorialHand;

    /**
     * Dialogs are kept so that dismissDialogs and onDestroy can close them; a null field means no
     * instance is tracked.
     */
    private LevelUnlockedDialog levelUnlockedDialog;
    private ExitDialog exitDialog;
    private LoginOfferDialog loginOfferDialog;
    private Dialog premiumDialog;
    /**
     * Level waiting for a rewarded video. While it is non-null, onStop keeps the bus registration
     * so the reward event is not lost while the ad covers this activity.
     */
    private Level videoUnlockLevel;
    private TutorialAnimation tutorialAnimation;
    /**
     * The single preloaded interstitial, or null when none is ready; every show path clears it and
     * asks for the next one.
     */
    private InterstitialAd interstitialAd;
    /**
     * True while a load request is in flight, so loadInterstitial never issues a second request
     * and showRewardedVideo can tell "loading" from "none".
     */
    private boolean interstitialLoading;
    /**
     * Set when the user asked for a video that is still loading; the next RewardedVideoStatusEvent
     * then calls showRewardedVideo again.
     */
    private boolean waitingForVideo;
    /**
     * In-memory only, so a recreated activity may offer login again after the next finished level.
     */
    private boolean loginOfferShown;
    private DialogKeysInfo keysInfoDialog;
    private DialogSettings settingsDialog;
    private Dialog newKeyDialog;
    private DialogStartLevel startLevelDialog;
    /**
     * Level from a sticky LevelSelectedEvent, opened in onResume once the activity is in front
     * again.
     */
    private Level similarLevel;

    /**
     * Stores the token only on success; on failure the stored token stays null and the next
     * onCreate asks again.
     */
    private static void onPushTokenReceived(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }

        AppPrefs.setPushToken(task.getResult());
    }

    /**
     * Does nothing, so the deny button only closes the dialog.
     */
    private static void onDeniedDialogDenyClick(DialogInterface dialog, int which) {
    }

    private static void onRationaleDialogDenyClick(DialogInterface dialog, int which) {
    }

    private static void unlockAfterInterstitial(MainScreenHolder mainScreenHolder) {
        LevelProgressStore.getInstance();
        throw null;
    }

    public static void runInterstitialUnlock(MainScreenHolder mainScreenHolder) {
        unlockAfterInterstitial(mainScreenHolder);
    }

    /**
     * A stored Play Games user id means the user is already linked, so no sign-in is attempted.
     */
    private void signInIfNeeded() {
        if (AppPrefs.getPlayGamesUserId() == null) {
            silentSignIn();
        }
    }

    /**
     * Preloading waits until the ads SDK reports it is initialized.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadInterstitial();
    }

    /**
     * A failed review request is dropped without a message; on success the flow is launched over
     * this activity.
     */
    private void onReviewFlowRequested(ReviewManager reviewManager,
                                       Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            reviewManager.launchReviewFlow(this, reviewInfo);
        }
    }

    /**
     * Clearing the reference lets showLoginOfferDialog build a fresh dialog next time.
     */
    private void onLoginOfferDismissed(DialogInterface dialog) {
        loginOfferDialog = null;
    }

    /**
     * Acceptance is stored under the current privacy key even if the activity is finishing, but
     * the follow-up work only runs on a live activity.
     */
    private void onPrivacyPolicyAccepted(Runnable runnable) {
        AppPrefs.acceptPrivacyPolicy(InstallInfo.getPrivacyKey());

        if (isFinishing()) {
            return;
        }

        runnable.run();
    }

    /**
     * Reached when a video was requested before the ads SDK was ready. It shows the overlay and
     * sets waitingForVideo, so the load callback's status event re-enters showRewardedVideo.
     */
    private void onAdsInitializedForVideo(InitializationStatus status) {
        if (isFinishing()) {
            return;
        }

        waitingForVideo = true;
        adLoadingRoot.setVisibility(View.VISIBLE);
        loadInterstitial();
    }

    /**
     * An account returned by silent sign-in is used at once. A failed silent attempt leads to the
     * interactive screen only when shouldShowSignIn's throttle allows it.
     */
    private void onSilentSignInComplete(Task<GoogleSignInAccount> signInTask) {
        if (signInTask.isSuccessful()) {
            GoogleSignInAccount account = signInTask.getResult();
            if (account != null) {
                onSignedIn(account);
            }
        } else {
            if (shouldShowSignIn()) {
                startSignIn();
            }
        }
    }

    private void onStartLevelDialogDismissed(DialogInterface dialog) {
        // A replaced dialog's dismissal arrives late and must not drop its successor.
        if (startLevelDialog == dialog) {
            startLevelDialog = null;
        }
    }

    /**
     * Does nothing while an ad is cached or a request is pending. Both outcomes post
     * RewardedVideoStatusEvent, so a user waiting on the overlay gets an answer whether the load
     * succeeded or failed. The request uses the application context, so it does not hold this
     * activity.
     */
    private void loadInterstitial() {
        if (interstitialAd == null && !interstitialLoading) {
            interstitialLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(App.getInstance(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            interstitialAd = null;
                            interstitialLoading = false;
                            EventBus.getDefault().post(new RewardedVideoStatusEvent());
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            super.onAdLoaded(loadedAd);
                            interstitialAd = loadedAd;
                            interstitialLoading = false;
                            EventBus.getDefault().post(new RewardedVideoStatusEvent());
                        }
                    });
        }
    }

    /**
     * Sign-in is gated behind privacy-policy acceptance. onUpdateData is called directly to reveal
     * the tabs without waiting for a sticky event.
     */
    private void initialize() {
        checkPrivacyPolicy(() -> {
            signInIfNeeded();
        });

        AppPrefs.setAlternativeReminderCounter(0);

        onUpdateData(new UpdateDataEvent());
        AdAvailability.getInstance().whenInitialized(status -> onAdsInitialized(status));
    }

    /**
     * Play Games popups are anchored to the background view, and the id, email and display name
     * are stored for later checks such as signInIfNeeded.
     */
    private void onSignedIn(GoogleSignInAccount account) {
        Games.getGamesClient(this, account).setViewForPopups(background);
        AppPrefs.savePlayGamesLogin(account.getId(), account.getEmail(), account.getDisplayName());
    }

    /**
     * The slide direction follows tab order. Example: old 2 to new 1 slides in from the left, and
     * old 0 to new 2 slides in from the right. New tab 0 always enters from the left and tab 3
     * from the right; any other position keeps animationIn at 0, so the plain replace is used.
     */
    private void showFragment(Fragment fragment, int oldPosition, int newPosition) {
        int animationIn = 0;
        int animationOut = R.anim.slide_out_left;
        switch (newPosition) {
            case 0:
                animationIn = R.anim.slide_in_left;
                animationOut = R.anim.slide_out_right;
                break;
            case 1:
                if (oldPosition == 0) {
                    animationIn = R.anim.slide_in_right;
                    animationOut = R.anim.slide_out_left;
                } else {
                    animationIn = R.anim.slide_in_left;
                    animationOut = R.anim.slide_out_right;
                }
                break;
            case 2:
                if (oldPosition == 0 || oldPosition == 1) {
                    animationIn = R.anim.slide_in_right;
                    animationOut = R.anim.slide_out_left;
                } else {
                    animationIn = R.anim.slide_in_left;
                    animationOut = R.anim.slide_out_right;
                }
                break;
            case 3:
                animationIn = R.anim.slide_in_right;
                animationOut = R.anim.slide_out_left;
                break;
        }

        // A finishing or destroyed activity cannot take a fragment transaction.
        if (isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isDestroyed()) {
            return;
        }
        try {
            // Clears category or collection screens pushed with addToBackStack, so the new tab
            // starts from its root; popping is skipped once state is saved.
            if (!fm.isStateSaved()) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            FragmentTransaction fragmentTransaction;
            if (animationIn != 0 && animationOut != 0) {
                fragmentTransaction = fm.beginTransaction()
                        .setCustomAnimations(animationIn, animationOut)
                        .replace(R.id.fragmentContainer, fragment);
            } else {
                fragmentTransaction = fm.beginTransaction()
                        .replace(R.id.fragmentContainer, fragment);
            }
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            // Only the exception carrying exactly this message is swallowed; any other
            // IllegalStateException propagates.
            if (!"Activity has been destroyed".equals(e.getMessage())) throw e;
        }
    }

    /**
     * Runs only when remote config enables the in-app review and the user has already given a
     * rating. Each finished image increments a stored counter.
     */
    private void maybeRequestReview() {
        if (!RemoteConfig.getInstance().isUseGoogleRateUs()) {
            return;
        }

        if (!AppPrefs.isRatingDone()) {
            return;
        }

        int currentCount = AppPrefs.getFinishedImagesAfterGoodRating() + 1;
        AppPrefs.setFinishedImagesAfterGoodRating(currentCount);

        // The review is requested at counts 3, 4, 11, 18, 25 and so on: 3 matches directly, and
        // (4+3), (11+3), (18+3) are multiples of 7.
        if (currentCount == 3 || (currentCount + 3) % 7 == 0) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            reviewManager.requestReviewFlow()
                    .addOnCompleteListener(task -> onReviewFlowRequested(reviewManager, task));
        }
    }

    /**
     * Runs the action at once, or after an interstitial closes. The stored counter rises on every
     * call.
     */
    private void showInterstitialThen(final Runnable action) {
        int startCount = AppPrefs.getInterstitialAdsCounter();
        AppPrefs.setInterstitialAdsCounter(++startCount);

        // Adding one counts the install day as day 1. With a first day of 3, the first two days
        // run the action without an ad; a first day of 0 turns these ads off.
        int daysFromInstall = InstallInfo.getDaysSinceInstall() + 1;
        if (RemoteConfig.getInstance().getInterstitialFirstDay() == 0
                || daysFromInstall < RemoteConfig.getInstance().getInterstitialFirstDay()) {
            action.run();
            return;
        }

        // Only odd counts can show an ad. Example: a stored count of 4 becomes 5, which may show
        // one, and the next call makes it 6, which skips.
        if (startCount % 2 == 0) {
            action.run();
            return;
        }

        if (AppPrefs.hasPremium() || interstitialAd == null) {
            action.run();
        } else {
            // Each outcome drops the used ad and preloads another; dismissal also resumes music
            // before the action runs.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    SoundManager.playRandomMusic(-1);
                    interstitialAd.setFullScreenContentCallback(null);
                    interstitialAd = null;
                    loadInterstitial();
                    action.run();
                }

                // An ad that cannot show is dropped as a dismissed one is, and the action still runs.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd.setFullScreenContentCallback(null);
                    interstitialAd = null;
                    loadInterstitial();
                    action.run();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    SoundManager.pause();
                    Analytics.logSimpleEvent(Analytics.Event.AdImpressionInterstitialInsteadOfVideo);
                }
            });
            // The impression is recorded before show is called, regardless of whether the ad then
            // displays.
            AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.interstitial);
            interstitialAd.show(this);
        }
    }

    /**
     * Uses videoUnlockLevel and then clears it, so callers must invoke it while that field is
     * still set.
     */
    private void showLevelUnlockedDialog() {
        levelUnlockedDialog = new LevelUnlockedDialog(this, videoUnlockLevel);
        levelUnlockedDialog.show();
        videoUnlockLevel = null;
    }

    /**
     * Checks whether any activity resolves for an intent limited to the Play Games package; any
     * exception from the lookup counts as not installed.
     */
    private boolean isPlayGamesInstalled() {
        Intent checkIntent = new Intent();
        checkIntent.setPackage("com.google.android.play.games");
        try {
            return App.getInstance().getPackageManager().resolveActivity(checkIntent, 0) != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void onSettingsDialogDismissed(DialogInterface dialog) {
        settingsDialog = null;
    }

    private void onKeysInfoDialogDismissed(DialogInterface dialog) {
        keysInfoDialog = null;
    }

    /**
     * Reuses request code 9247, so the new answer comes back through the same branch of
     * onRequestPermissionsResult.
     */
    private void requestPermissionsAgain(String[] permissions, DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, permissions, 9247);
    }

    /**
     * Each tab creates a fresh fragment rather than reusing one.
     */
    @Override
    public void onCategoriesTabSelected(int oldPosition, int newPosition) {
        CategoriesFragment fragment = new CategoriesFragment();
        showFragment(fragment, oldPosition, newPosition);
    }

    @Override
    public void onMyPaintingTabSelected(int oldPosition, int newPosition) {
        Analytics.logSimpleEvent(Analytics.Event.MyArtworksOpened);
        MyColoringFragment fragment = new MyColoringFragment();
        showFragment(fragment, oldPosition, newPosition);
    }

    @Override
    public void onDailyTabSelected(int oldPosition, int newPosition) {
        DailyFragment fragment = new DailyFragment();
        showFragment(fragment, oldPosition, newPosition);
    }

    @Override
    public void onGalleryTabSelected(int oldPosition, int newPosition) {
        GalleryFragmentV2 fragment = new GalleryFragmentV2();
        showFragment(fragment, oldPosition, newPosition);
    }

    /**
     * A showing login-offer dialog gets every result first, since it may have started its own
     * flow. Code 33995 is the one startSignIn uses. The shared ActivityResultHandler then sees
     * every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginOfferDialog != null && loginOfferDialog.isShowing()) {
            loginOfferDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 33995) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                if (signedInAccount != null) {
                    onSignedIn(signedInAccount);
                }
            }
        }

        ActivityResultHandler.getInstance().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The overlay consumes taps so that views behind it cannot be clicked while an ad loads.
     */
    @OnClick(R.id.adLoadingRoot)
    void onAdLoadingRootClick() {
        //to disable click
    }

    /**
     * Closes the premium offer only once premium is owned; other unlock changes leave it open.
     */
    @Subscribe
    public void onAllImagesUnlockedChanged(AllImagesUnlockedEvent event) {
        if (AppPrefs.hasPremium()) {
            if (premiumDialog != null && premiumDialog.isShowing()) {
                premiumDialog.dismiss();
            }
            premiumDialog = null;
        }
    }

    /**
     * Back first cancels a pending ad wait by hiding the overlay, but videoUnlockLevel is kept.
     * Category and collection screens sit on the back stack and are popped; on any other screen
     * back asks to exit.
     */
    @Override
    public void onBackPressed() {
        if (adLoadingRoot.getVisibility() == View.VISIBLE) {
            adLoadingRoot.setVisibility(View.GONE);
            waitingForVideo = false;
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof CategoryFragment || fragment instanceof JigsawCollectionFragment) {
            getSupportFragmentManager().popBackStack();
        } else {
            exitDialog = new ExitDialog(this, this::exitApp);
            exitDialog.show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets may rotate with the sensor; other devices keep the manifest orientation.
        if (getResources().getBoolean(R.bool.tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Views must be bound before initialize, because onUpdateData reads tabLayout and
        // progressBar.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initialize();

        Analytics.logSimpleEvent(Analytics.Event.AppLaunched);

        // The first-start event reaches the Facebook logger once per install, guarded by a stored
        // flag.
        if (!AppPrefs.isAppFirstStartLogged()) {
            AppPrefs.markAppFirstStartLogged();
            AppEventsLogger.newLogger(this).logEvent("AppFirstStartAndroid");
        }

        if (AppPrefs.getPushToken() == null) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onPushTokenReceived(task));
        }

        // A recreated activity starts with no cached interstitial, so it asks for one;
        // loadInterstitial drops the call if initialize already started a request.
        if (savedInstanceState != null) {
            loadInterstitial();
        }
    }

    @Override
    protected void onDestroy() {
        // onStop may have left the registration in place while a video unlock was pending, so it
        // is removed here if still present.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        dismissDialogs();

        if (tutorialAnimation != null) {
            tutorialAnimation.cancel();
            tutorialAnimation = null;
        }

        // The callback is detached so a late ad event does not reach a destroyed activity.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }

        // The settings and start-level dialogs are not covered by dismissDialogs, so they are
        // closed here.
        if (settingsDialog != null) {
            if (settingsDialog.isShowing()) {
                settingsDialog.dismiss();
            }
            settingsDialog = null;
        }

        if (startLevelDialog != null) {
            if (startLevelDialog.isShowing()) {
                startLevelDialog.dismiss();
            }
            startLevelDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Shares through the Facebook dialog when it can show photo content. Otherwise it opens the
     * store page for the package in the URI, first with the market scheme and then on the web,
     * ignoring a missing handler.
     */
    @Subscribe
    public void onFacebookShareEvent(FacebookShareEvent message) {
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            new ShareDialog(this).show(message.getContent());
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    /**
     * Sticky delivery hides the hand even when the event was posted before registration. The event
     * is not removed, so later registrations receive it again, and those calls find
     * tutorialAnimation null and do nothing.
     */
    @Subscribe(sticky = true)
    public void onHideTutorialHandEvent(HideTutorialHandEvent message) {
        if (tutorialAnimation != null) {
            tutorialHand.setVisibility(View.GONE);
            tutorialAnimation.cancel();
            tutorialAnimation = null;
        }
    }

    /**
     * Rebuilds the gallery only while tab 0 is current; old and new positions are both 0, so it
     * slides in from the left.
     */
    @Subscribe
    public void onImageVisibilityChanged(ImageVisibilityChangedEvent event) {
        if (tabLayout.getCurrentTab() == 0) {
            showFragment(new GalleryFragmentV2(), tabLayout.getCurrentTab(), tabLayout.getCurrentTab());
        }
    }

    /**
     * Pushed onto the back stack so onBackPressed can pop back to the tab.
     */
    @Subscribe
    public void onJigsawCollectionOpenEvent(CollectionSelectedEvent event) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, JigsawCollectionFragment.newInstance(event.getCollection()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sticky, so a finish posted while a game activity covers this one is delivered when onStart
     * registers again. It is then removed, so it is handled once.
     */
    @Subscribe(sticky = true)
    public void onLevelFinishedEvent(LevelFinishedEvent message) {
        dismissDialogs();

        // A new key takes the place of the review and login prompts for that finish.
        if (message.isNewKey()) {
            newKeyDialog = new NewKeyDialog(this);
            newKeyDialog.show();
        } else {
            maybeRequestReview();

            if (!loginOfferShown) {
                showLoginOfferDialog();
            }
        }

        // Without removal, every later registration would replay this finish.
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Subscribe
    public void onMessengerShareEvent(MessengerShareEvent event) {
        ShareToMessengerParams params = event.getParams();
        // The request code 1 is passed as the Messenger share code.
        MessengerUtils.shareToMessenger(this, 1, params);
    }

    @Subscribe
    public void onOfferLoginDialogOpenEvent(OfferLoginDialogOpenEvent message) {
        showLoginOfferDialog();
    }

    @Subscribe
    public void onOpenJigsawCategoryEvent(CategorySelectedEvent event) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, CategoryFragment.newInstance(event.getCategory()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Sets the selected tab and refreshes its views.
     */
    @Subscribe
    public void onOpenTab(OpenTabEvent event) {
        tabLayout.setSelectedTab(event.getTab());
        tabLayout.updateTabViews(event.getTab(), true);
    }

    @Subscribe
    public void onPermissionCheckEvent(PermissionCheckEvent message) {
        // All permission requests share code 9247, the only code the result handler acts on.
        ActivityCompat.requestPermissions(this, message.getPermissions(), 9247);
    }

    /**
     * Each permission is judged separately, so several denials can stack several dialogs, and each
     * granted permission posts its own PermissionGrantedEvent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 9247) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    AlertDialog.Builder builder;
                    if (!showRationale) {
                        // Permission denied for good: offer to open the app settings
                        builder = new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.write_permission_denied_text))
                                .setNegativeButton(R.string.deny, (dialog, which) -> onDeniedDialogDenyClick(dialog, which))
                                .setPositiveButton(R.string.open_settings, (dialog, which) -> openAppSettings(dialog, which));
                        builder.create().show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        // Show dialog explaining why we need permission
                        builder = new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.write_permission_rationale_text))
                                .setNegativeButton(R.string.deny, (dialog, which) -> onRationaleDialogDenyClick(dialog, which))
                                .setPositiveButton(R.string.allow, (dialog, which) -> requestPermissionsAgain(permissions, dialog, which));
                        builder.create().show();
                    }
                } else {
                    EventBus.getDefault().post(new PermissionGrantedEvent());
                }
            }
        }
    }

    /**
     * Reads the keys written in onSaveInstanceState. A saved tab of 0 is not selected again, since
     * 0 is also the default.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.getBoolean("login_dialog_show_key", false)) {
            showLoginOfferDialog();
        }

        if (tabLayout != null) {
            int currentTabIndex = savedInstanceState.getInt("current_tab_index", 0);
            if (currentTabIndex != 0) {
                tabLayout.selectTab(currentTabIndex);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Opens a level chosen by a sticky event once the activity is in front, and clears it so
        // it opens once.
        if (similarLevel != null) {
            openLevel(similarLevel);
            similarLevel = null;
        }
    }

    @Subscribe
    public void onRewardedVideoCanceledEvent(RewardedVideoCanceledEvent message) {
        // Dropping the pending level ends the video flow and lets onStop unregister again.
        if (videoUnlockLevel != null) {
            videoUnlockLevel = null;
        }
    }

    /**
     * Each reward takes one from the level's remaining video count. Example: 2 left becomes 1 and
     * posts LevelRewardEvent; 1 left becomes 0 and shows the unlocked dialog. A reward with no
     * pending level is ignored.
     */
    @Subscribe
    public void onRewardedVideoReward(RewardedVideoRewardEvent message) {
        if (videoUnlockLevel != null) {
            int videosLeft = LevelProgressStore.getInstance().getWatchAdsLeft(videoUnlockLevel);
            --videosLeft;
            LevelProgressStore.getInstance().setWatchAdsLeft(videoUnlockLevel.getFileName(), videosLeft);

            if (videosLeft <= 0) {
                showLevelUnlockedDialog();
            } else {
                EventBus.getDefault().post(new LevelRewardEvent(videoUnlockLevel));
            }

            videoUnlockLevel = null;

            Analytics.logSimpleEvent(Analytics.Event.AdImpressionNewPicture);
        }
    }

    @Subscribe
    public void onRewardedVideoStatusChanged(RewardedVideoStatusEvent message) {
        // Only a request that was waiting on the overlay is retried; a load finishing with no one
        // waiting changes nothing here.
        if (waitingForVideo) {
            waitingForVideo = false;
            showRewardedVideo();
        }
    }

    /**
     * Saves whether the login offer was open and which tab was current.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (loginOfferDialog != null && loginOfferDialog.isShowing()) {
            outState.putBoolean("login_dialog_show_key", true);
        }

        if (tabLayout != null) {
            outState.putInt("current_tab_index", tabLayout.getCurrentTab());
        }
    }

    /**
     * A dialog that is already showing is kept rather than stacked; the dismiss listener clears
     * the field afterwards.
     */
    @Subscribe
    public void onSettingsOpenEvent(SettingsOpenEvent event) {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            return;
        }

        settingsDialog = new DialogSettings(this);
        settingsDialog.setOnDismissListener(this::onSettingsDialogDismissed);
        settingsDialog.show();
    }

    @Subscribe
    public void onShowKeysInfoDialogEvent(ShowKeysInfoDialogEvent event) {
        if (keysInfoDialog != null && keysInfoDialog.isShowing()) {
            return;
        }

        keysInfoDialog = new DialogKeysInfo(this);
        keysInfoDialog.setOnDismissListener(this::onKeysInfoDialogDismissed);
        keysInfoDialog.show();
    }

    /**
     * No dismiss listener is set, so the field stays set until a purchase or dismissDialogs clears
     * it.
     */
    @Subscribe
    public void onShowPremiumDialogEvent(ShowPremiumDialogEvent message) {
        if (premiumDialog != null && premiumDialog.isShowing()) {
            return;
        }

        premiumDialog = new PremiumDialog(this);
        premiumDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStop may have kept the registration, and registering twice would throw in EventBus, so
        // the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Decides whether an interstitial plays before the start-level dialog. An ad shows when the
     * counter is a multiple of the remote interval, and the counter rises on every free level
     * either way.
     */
    @Subscribe
    public void onStartFreeLevelEvent(LevelUnlockedEvent event) {
        int counter = AppPrefs.getFreeAdsLevelCounter();

        int interval = RemoteConfig.getInstance().getBeforeLevelInterstitialInterval();
        int daysFromInstall = InstallInfo.getDaysSinceInstall() + 1;
        int interstitialFirstDay = RemoteConfig.getInstance().getInterstitialFirstDay();
        // Before the configured first ad day, or when that day is 0 or the feature is off, the
        // interval becomes 0 and no ad shows.
        if (interstitialFirstDay == 0 || daysFromInstall < RemoteConfig.getInstance().getInterstitialFirstDay()) {
            interval = 0;
        }
        if (!RemoteConfig.getInstance().isInterstitialBeforeLevelEnabled()) {
            interval = 0;
        }

        // Example with interval 3: counts 0 and 3 show an ad, while 1 and 2 open the dialog
        // directly. If no ad is cached at count 0, the counter still moves to 1, so the next
        // chance comes at 3.
        if (AppPrefs.hasPremium() || interval <= 0 || counter % interval != 0 || interstitialAd == null) {
            AppPrefs.setFreeAdsLevelCounter(++counter);
            showStartLevelDialog(event.getLevel());
            return;
        }

        // The counter is copied because the anonymous callback can only capture an effectively
        // final value.
        int finalCounter = counter;
        // Dismissal and failure both free the ad, preload another, advance the counter and open
        // the level dialog, so the user always reaches the level.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                SoundManager.playRandomMusic(-1);
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
                loadInterstitial();
                AppPrefs.setFreeAdsLevelCounter(finalCounter + 1);
                showStartLevelDialog(event.getLevel());
            }

            // An ad that cannot show is dropped as a dismissed one is, and the level still opens.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
                loadInterstitial();
                AppPrefs.setFreeAdsLevelCounter(finalCounter + 1);
                showStartLevelDialog(event.getLevel());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                SoundManager.pause();
                Analytics.logSimpleEvent(Analytics.Event.AdImpressionOpenPicture);
            }
        });
        AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.interstitial);
        interstitialAd.show(this);
    }

    /**
     * The level is only stored here and removed from the sticky cache; onResume opens it.
     */
    @Subscribe(sticky = true)
    public void onStartSimilarLevelEvent(LevelSelectedEvent event) {
        similarLevel = event.getLevel();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onStop() {
        // While a video unlock is pending the activity stays registered, so reward or cancel
        // events posted while the ad covers it still arrive.
        if (videoUnlockLevel == null) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockDailyImageEvent(UnlockDailyImageEvent event) {
        LevelProgressStore.getInstance();
        throw null;
    }

    @Subscribe
    public void onUnlockForDiamondsEvent(UnlockForDiamondsEvent message) {
        throw null;
    }

    @Subscribe
    public void onUnlockForInterstitial(MainScreenHolder mainScreenHolder) {
        // The task runs after the interstitial closes, or at once when showInterstitialThen skips
        // the ad.
        showInterstitialThen(new StartupTask(mainScreenHolder));
    }

    @Subscribe
    public void onUnlockForVideo(UnlockAdsRequest message) {
        // The level is recorded before showing, because the reward handler and substitute ads read
        // it later.
        videoUnlockLevel = message.getLevel();
        showRewardedVideo();
    }

    /**
     * Sticky and on the main thread, so an update posted early or off the main thread still
     * reaches the views. It is also called directly from initialize. It wires the tab listener,
     * reveals the tabs and starts a sync if one is needed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateData(UpdateDataEvent message) {
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        SyncDataAsyncTask.syncIfNeeded();

        // Removal stops a later registration from replaying the update.
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * Premium opens any level and hides it in progress storage first. A locked level with type "v"
     * goes to the video unlock, type "p" opens the premium offer, and any other type does nothing.
     */
    private void openLevel(Level level) {
        if (level.isUnlocked() || AppPrefs.hasPremium()) {
            if (AppPrefs.hasPremium()) {
                LevelProgressStore.getInstance().hideLevel(level.getFileName());
            }
            EventBus.getDefault().post(new LevelUnlockedEvent(level));
        } else {
            if ("v".equals(level.getUnlockType())) {
                EventBus.getDefault().post(new UnlockAdsRequest(level));
            } else if ("p".equals(level.getUnlockType())) {
                EventBus.getDefault().post(new ShowPremiumDialogEvent());
            }
        }
    }

    private void exitApp() {
        finish();
    }

    /**
     * Opens the system details screen for this app's own package, where the user can grant the
     * permission.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The offer is skipped when one is already showing or a Facebook login is stored.
     * loginOfferShown is set even when an event asked for the dialog directly.
     */
    private void showLoginOfferDialog() {
        if (loginOfferDialog != null && loginOfferDialog.isShowing()) {
            return;
        }

        if (AppPrefs.getLoggedInFacebookId() != null) {
            return;
        }

        loginOfferShown = true;

        loginOfferDialog = new LoginOfferDialog(this);
        loginOfferDialog.setOnDismissListener(this::onLoginOfferDismissed);
        loginOfferDialog.show();
    }

    /**
     * Runs the work at once if the current privacy key was accepted. Otherwise it defers the work
     * until the user accepts in the dialog. A finishing activity shows no dialog, so the work
     * never runs.
     */
    private void checkPrivacyPolicy(Runnable runnable) {
        if (AppPrefs.isPrivacyPolicyAccepted(InstallInfo.getPrivacyKey())) {
            runnable.run();
        } else {
            Dialog dialog = new DialogPrivacyPolicy(this, () -> onPrivacyPolicyAccepted(runnable));

            if (isFinishing()) {
                return;
            }

            dialog.show();
        }
    }

    /**
     * Tries in order: a rewarded video still loading means wait on the overlay; a ready rewarded
     * video is shown; otherwise it falls back to the cached interstitial.
     */
    private void showRewardedVideo() {
        if (AdManager.getInstance().isRewardedVideoLoading()) {
            waitingForVideo = true;
            adLoadingRoot.setVisibility(View.VISIBLE);
            return;
        }

        boolean rewardedAvailable = AdManager.getInstance().isRewardedVideoReady();
        waitingForVideo = false;
        if (rewardedAvailable) {
            AdManager.getInstance().showRewardedVideo(this);
            adLoadingRoot.setVisibility(View.GONE);
            return;
        }

        adLoadingRoot.setVisibility(View.GONE);
        Analytics.logSimpleEvent(Analytics.Event.RewardedAdsNotAvailable);

        // With no interstitial cached or loading, the outcome depends on the ads SDK: finished or
        // failed initialization means no ad will come, and otherwise it waits for initialization
        // and retries.
        if (interstitialAd == null && !interstitialLoading) {
            if (AdAvailability.getInstance().isInitialized() || AdAvailability.getInstance().isInitializationFailed()) {
                // No video will come, so the pending level is dropped and onStop can unregister.
                videoUnlockLevel = null;
                Toast toast = Toast.makeText(App.getInstance(), R.string.no_video_ads, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                AdAvailability.getInstance().whenInitialized(status -> onAdsInitializedForVideo(status));
            }

        } else {
            // An interstitial stands in for the video, and dismissing it posts
            // RewardedVideoRewardEvent, so closing the ad counts as watching a video.
            if (!interstitialLoading) {
                waitingForVideo = false;

                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            EventBus.getDefault().post(new RewardedVideoRewardEvent());
                            SoundManager.playRandomMusic(-1);
                            interstitialAd.setFullScreenContentCallback(null);
                            interstitialAd = null;
                            loadInterstitial();
                        }

                        // An ad that cannot show is dropped, and no video will come for the level.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            interstitialAd.setFullScreenContentCallback(null);
                            interstitialAd = null;
                            loadInterstitial();
                            videoUnlockLevel = null;
                            Toast.makeText(MainActivity.this, R.string.no_video_ads, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            SoundManager.pause();
                            Analytics.logSimpleEvent(Analytics.Event.ReserveInterstitialAdsWatched);
                        }
                    });
                    AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.interstitial);
                    interstitialAd.show(this);
                } else {
                    Analytics.logSimpleEvent(Analytics.Event.ReserveInterstitialAdsNotAvailable);
                    Toast toast = Toast.makeText(this, R.string.no_video_ads, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // Interstitial is still loading: wait for it
                waitingForVideo = true;
                adLoadingRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the games sign-in with id, email and profile. A last account that already holds
     * these scopes is used without contacting the service.
     */
    private void silentSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestId()
                .requestEmail()
                .requestProfile()
                .build();

        GoogleSignInClient googleClient = GoogleSignIn.getClient(this, gso);

        GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(this);
        boolean hasRequiredScope = GoogleSignIn.hasPermissions(lastAccount, gso.getScopeArray());

        if (hasRequiredScope) {
            onSignedIn(lastAccount);
        } else {
            // The listener is registered with the activity, so the Tasks API removes it when the
            // activity stops and no result arrives on a stopped screen.
            googleClient.silentSignIn().addOnCompleteListener(this, task -> onSilentSignInComplete(task));
        }
    }

    /**
     * Closes any open start dialog before creating another. Its late dismissal does not clear the
     * new field, because onStartLevelDialogDismissed compares instances.
     */
    private void showStartLevelDialog(Level level) {
        if (startLevelDialog != null && startLevelDialog.isShowing()) {
            startLevelDialog.dismiss();
        }

        // The dialog starts with the piece count last stored for this level.
        int currentSize = AppPrefs.getLevelSize(level);
        startLevelDialog = new DialogStartLevel(this, level, currentSize, new DialogStartLevel.LevelSelectionListener() {
            @Override
            public void onLevelStart(BorderGenerator generator) {
                startActivity(JigsawGameActivity.createIntent(MainActivity.this, generator));
            }

            @Override
            public void onLoadFailed(int size) {
                // A failed load rebuilds the dialog for the same level; the failed size is not
                // used, so the stored size is read again.
                showStartLevelDialog(level);
            }
        });
        startLevelDialog.setOnDismissListener(this::onStartLevelDialogDismissed);
        startLevelDialog.show();
    }

    /**
     * Starts the interactive sign-in screen with the same options as silentSignIn; the result is
     * handled under code 33995 in onActivityResult.
     */
    private void startSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestId()
                .requestEmail()
                .requestProfile()
                .build();

        GoogleSignInClient googleClient = GoogleSignIn.getClient(this, gso);
        Intent intent = googleClient.getSignInIntent();
        startActivityForResult(intent, 33995);
    }

    /**
     * Offers interactive sign-in at most once every two days, and only when the Play Games app
     * resolves and no Facebook login is stored.
     */
    private boolean shouldShowSignIn() {
        if (!isPlayGamesInstalled()) {
            return false;
        }

        if (AppPrefs.getLoggedInFacebookId() != null) {
            return false;
        }

        long startTimestamp = AppPrefs.getPlayGamesLoginFirstTry();
        // The first call only records the start time and returns false, because no time has passed
        // yet.
        if (startTimestamp == 0) {
            startTimestamp = System.currentTimeMillis();
            AppPrefs.setPlayGamesLoginFirstTry(startTimestamp);
        }

        long currentTimestamp = System.currentTimeMillis();
        long showOffset = TimeUnit.DAYS.toMillis(2);
        long showTimestamp = startTimestamp + showOffset;
        // Example: with a start of t0, a check at t0 plus one day returns false, and one just
        // after t0 plus two days continues.
        boolean isTimeToShow = currentTimestamp > showTimestamp;
        if (!isTimeToShow) {
            return false;
        }

        // Reset timer
        AppPrefs.setPlayGamesLoginFirstTry(System.currentTimeMillis());

        // showTimestamp is already in the past at this point, so this returns true, and the reset
        // above pushes the next chance two days later.
        return System.currentTimeMillis() > showTimestamp;
    }

    /**
     * Closes the level-unlocked, exit, premium, keys-info and new-key dialogs and drops their
     * references. The settings, start-level and login-offer dialogs are left alone.
     */
    private void dismissDialogs() {
        if (levelUnlockedDialog != null) {
            if (levelUnlockedDialog.isShowing()) {
                levelUnlockedDialog.dismiss();
            }
            levelUnlockedDialog = null;
        }

        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }

        if (premiumDialog != null && premiumDialog.isShowing()) {
            premiumDialog.dismiss();
        }
        premiumDialog = null;

        if (keysInfoDialog != null && keysInfoDialog.isShowing()) {
            keysInfoDialog.dismiss();
        }
        keysInfoDialog = null;

        if (newKeyDialog != null && newKeyDialog.isShowing()) {
            newKeyDialog.dismiss();
        }
        newKeyDialog = null;
    }
}
