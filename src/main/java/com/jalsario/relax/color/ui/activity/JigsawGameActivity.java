/*
 * Runs one jigsaw level: puzzle loading, hint buttons, ads and the win flow. The level is handed
 * over through a static slot filled by createIntent and consumed once in onCreate. The board is
 * then built off the main thread and loaded into GameView, whose listener reports completion and
 * tutorial dismissal. Hints use stored counts or a rewarded video, coordinated with AdManager
 * through EventBus events and two pending flags. A win records progress, shows a win or rating
 * dialog, and on dismissal posts a sticky event and leaves through an interstitial, a FinishAd or
 * a plain finish. While resumed, a handler loop refreshes animations.
 */
package com.jalsario.relax.color.ui.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.game.GameView;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.model.PuzzleSize;
import com.jalsario.relax.color.ui.dialog.DialogStartLevel;
import com.jalsario.relax.color.ui.dialog.RateUsDialog;
import com.jalsario.relax.color.ui.dialog.WinDialog;
import com.squareup.picasso.Picasso;

import ads.AdItem;
import ads.AdManager;
import ads.FinishAd;
import ads.FinishCallback;
import ads.InterstitialAdUnit;

import events.BordersPlacedEvent;
import events.FacebookShareEvent;
import events.HintsChangedEvent;
import events.LevelFinishedEvent;
import events.LevelsRestoredEvent;
import events.RewardedVideoRewardEvent;
import events.RewardedVideoStatusEvent;

import puzzle.BorderGenerator;
import puzzle.PuzzleBoard;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingActivity;

import hints.Hint3Dialog;
import hints.Hint4Dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.facebook.share.model.SharePhotoContent;

import app.Analytics;
import app.AppPrefs;
import app.Backgrounds;
import app.RemoteConfig;
import app.SoundManager;

import animation.TutorialAnimation;

import app.progress.LevelProgressStore;

import com.facebook.share.widget.ShareDialog;

public class JigsawGameActivity extends BillingActivity {

    /**
     * This single shared slot carries the level from createIntent to onCreate, so createIntent
     * must run right before the activity starts. A second call before onCreate replaces the first
     * level.
     */
    private static BorderGenerator pendingLevelData;

    private ViewGroup rootLayout;
    private GameView gameView;
    private View backButton;
    private View controlContainer;
    private View borderToggleButton;
    private View hint2Button;
    private View hint3Button;
    private View hint4Button;
    private Button finishButton;
    private ImageView backgroundImage;
    private FrameLayout adContainer;
    private ViewGroup adLoadingRoot;

    private TextView hintCountText;
    private Hint3Dialog hint3Dialog;
    private Hint4Dialog hint4Dialog;
    /**
     * Set when hint 2 falls back to a rewarded video; the reward event consumes it, so rewards
     * from other screens place no piece here.
     */
    private boolean rewardPending;
    /**
     * Starts true so hint 2 is ignored until the board has loaded, and is set true again once the
     * level is won.
     */
    private boolean gameBusy = true;
    /**
     * True while a rewarded video is still loading and the spinner is up; the next status event
     * retries the show.
     */
    private boolean waitingForRewardedAd;
    private View tutorialHand;
    private TutorialAnimation tutorialAnimator;

    Handler handler = new Handler();
    private List<AdItem> adItems;
    private FinishAd finishAd;
    /**
     * Re-posts itself every 16 ms until the activity finishes. onResume starts it, and onPause and
     * onStop remove it, so it runs only while the screen is in front.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                refreshGame();
                handler.postDelayed(this, 16); // ~60 FPS
            }
        }
    };

    /**
     * The intent carries no extras; the level travels only through pendingLevelData, and
     * LevelStarted is logged at creation time.
     */
    public static Intent createIntent(Context context, BorderGenerator levelData) {
        Analytics.logSimpleEvent(Analytics.Event.LevelStarted);
        Intent intent = new Intent(context, JigsawGameActivity.class);
        pendingLevelData = levelData;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // App.enabled is set by LoadingActivity before it opens the main screen. When it is false,
        // this screen starts the loading screen in a new task and ends the process instead of
        // building the game.
        if (!App.enabled) {
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            Runtime.getRuntime().exit(0);
            return;
        }

        setContentView(R.layout.activity_game);

        rootLayout = findViewById(R.id.gameRoot);
        gameView = findViewById(R.id.gameView);
        backButton = findViewById(R.id.gameBackBtn);
        controlContainer = findViewById(R.id.controlContainer);
        adLoadingRoot = findViewById(R.id.adLoadingRoot);
        finishButton = findViewById(R.id.finishBtn);
        adContainer = findViewById(R.id.adContainer);

        // The slot is cleared after reading, so a later recreation of this activity finds null and
        // closes right away.
        BorderGenerator levelData = pendingLevelData;
        if (levelData == null) {
            finish();
            return;
        }
        pendingLevelData = null;
        tutorialHand = findViewById(R.id.tutorialHand);

        hintCountText = findViewById(R.id.hint2Count);
        borderToggleButton = findViewById(R.id.hint1Btn);
        hint2Button = findViewById(R.id.hint2Btn);
        hint3Button = findViewById(R.id.hint3Btn);
        hint4Button = findViewById(R.id.hint4Btn);
        borderToggleButton.setOnClickListener(this::onBorderToggleClicked);
        hint2Button.setOnClickListener(this::onHint2Clicked);
        hint3Button.setOnClickListener(this::onHint3Clicked);
        hint4Button.setOnClickListener(this::onHint4Clicked);

        backgroundImage = findViewById(R.id.backgroundImage);

        loadBackground();

        initAds();
        // loadBannerAd repeats the premium check; this outer check only skips the call.
        if (!AppPrefs.hasPremium()) {
            loadBannerAd();
        }

        finishButton.setVisibility(View.GONE);
        // The finish button starts hidden, and its click goes straight to the same win path as a
        // completed board.
        finishButton.setOnClickListener(v -> onFinishButtonClicked(levelData, v));
        backButton.setOnClickListener(v -> onBackButtonClicked(v));
        // Registration comes before the board task, so hint and ad events are received from the
        // start.
        EventBus.getDefault().register(this);
        // Building PuzzleBoard runs on a background thread; loading it into GameView and clearing
        // gameBusy happen in onPostExecute on the main thread.
        new AsyncTask<Void, Void, PuzzleBoard>() {
            private void showTutorial() {
                // The hint pair gives two rectangles, and the hand moves between their centres;
                // when no pair is found, no tutorial is shown.
                Pair<RectF, RectF> hintAnimation = gameView.findHintAnimation();
                if (hintAnimation != null) {
                    startTutorialAnimation(
                            hintAnimation.first.centerX(), hintAnimation.first.centerY(),
                            hintAnimation.second.centerX(), hintAnimation.second.centerY()
                    );
                }
            }
            @Override
            protected PuzzleBoard doInBackground(Void... params) {
                return new PuzzleBoard(levelData);
            }

            @Override
            protected void onPostExecute(final PuzzleBoard puzzleBoard) {
                gameView.loadLevel(puzzleBoard, new GameView.GameListener() {
                    @Override
                    public void onLevelCompleted() {
                        onLevelWon(puzzleBoard.getLevel());
                    }

                    @Override
                    public void onHighlightCleared() {
                        stopTutorialAnimation();
                        AppPrefs.markFirstGameTutorialShown();
                    }
                });
                gameBusy = false;
                // The tutorial appears after 500 ms until the first cleared highlight marks it as
                // shown in AppPrefs.
                if (!AppPrefs.isFirstGameTutorialShown()) {
                    gameView.postDelayed(this::showTutorial, 500);
                }
            }
        }.execute();
        if (controlContainer != null) {
            controlContainer.setVisibility(View.VISIBLE);
        }
        updateHintCount();
    }

    private void onBorderToggleClicked(View view) {
        if (!gameView.isReady()) {
            return;
        }
        // Flipping the mode needs an explicit invalidate to redraw, and the button's activated
        // state mirrors the new mode.
        gameView.setShowOnlyBorders(!gameView.isShowOnlyBorders());
        gameView.invalidate();
        borderToggleButton.setActivated(gameView.isShowOnlyBorders());
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    private void onHint2Clicked(View view) {
        if (gameBusy) {
            return;
        }
        // A stored hint is spent only when the board is ready. Otherwise the tap falls through to
        // the rewarded video, so with 0 hints every tap asks for an ad.
        boolean canUseHint = AppPrefs.getHintsCount() > 0 && gameView.isReady();
        if (canUseHint) {
            // Disabling the button for 1000 ms stops a quick double tap from spending two hints.
            view.setEnabled(false);
            view.postDelayed(() -> enableView(view), 1000);
            AppPrefs.useHints(1);
            useHint();
            return;
        }
        rewardPending = true;
        showRewardedAd();
    }

    private void onHint3Clicked(View view) {
        if (!gameView.isReady()) {
            return;
        }
        showHint3Dialog();
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
    }

    private void onHint4Clicked(View view) {
        if (!gameView.isReady()) {
            return;
        }
        showHint4Dialog();
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
    }

    private void onFinishButtonClicked(BorderGenerator levelData, View v) {
        onLevelWon(levelData.getLevel());
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        showInterstitialOrFinish();
    }

    private void onWinDialogDismissed(Level level, DialogInterface dialog) {
        // Sticky, since MainActivity is stopped and off the bus while the game is in front.
        EventBus.getDefault().postSticky(new LevelFinishedEvent(level, false));
        // Leaving after the win dialog goes through the same ad-or-finish path as the back button.
        showInterstitialOrFinish();
    }

    /**
     * The review flow's outcome is ignored; the win dialog follows whenever the activity is still
     * alive.
     */
    private void showDialogIfActive(Dialog dialog, Task<Void> result) {
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * If getting review info succeeds, the platform review flow runs first and the win dialog
     * appears after it completes. If it fails, the dialog appears at once, so a win always ends
     * with the dialog unless the activity is finishing.
     */
    private void requestReviewThenShow(ReviewManager reviewManager, Dialog dialog,
                                       Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(result -> showDialogIfActive(dialog, result));
        } else if (!isFinishing()) {
            dialog.show();
        }
    }

    private void onHint4DialogDismissed(DialogInterface dialog) {
        hint4Button.setActivated(false);
    }

    private void onHint3DialogDismissed(DialogInterface dialog) {
        hint3Button.setActivated(false);
    }

    private void loadBannerAd() {
        if (!RemoteConfig.getInstance().isGameBannerEnabled()) {
            return;
        }
        if (AppPrefs.hasPremium()) {
            return;
        }
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // The adaptive banner takes its width in dp, for example 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        BaseAdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Analytics.logSimpleEvent(Analytics.Event.GameBannerClicked);
            }
        });


        if (adContainer != null) {
            adContainer.addView(adView);
            // The cast assumes adContainer sits in a ConstraintLayout. The container height is set
            // in pixels from the banner's dp height times density, so the layout reserves space
            // before the ad loads.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) adContainer.getLayoutParams();
            layoutParams.height = (int) (adSize.getHeight() * density);
            adContainer.setLayoutParams(layoutParams);
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Both ad items receive finish as their callback. finishAd is listed first, so
     * showInterstitialOrFinish tries it before the interstitial.
     */
    private void initAds() {
        FinishCallback finishCallback = this::finish;
        finishAd = new FinishAd(finishCallback);
        adItems = new ArrayList<>();
        adItems.add(finishAd);
        adItems.add(new InterstitialAdUnit("YOUR_INTERSTITIAL_AD_UNIT_ID", finishCallback));
    }

    private void onLevelWon(Level level) {
        if (isFinishing()) {
            return;
        }
        gameBusy = true;
        Analytics.logSimpleEvent(Analytics.Event.LevelFinished);
        SoundManager.playSound(SoundManager.SoundEffect.WIN_LEVEL);

        // The stored size of this level is used both for progress and for choosing the reward.
        int levelSize = AppPrefs.getLevelSize(level);
        LevelProgressStore.getInstance().completeLevel(level.getFileName(), levelSize);

        List<PuzzleSize> list = DialogStartLevel.createPuzzleSizes();
        // The first size's reward is the fallback. If the list holds sizes 36 and 100 and this
        // level is 100, the loop replaces it with the reward for 100; an unlisted size keeps the
        // first one.
        int finishLevelReward = list.get(0).getReward();
        for (PuzzleSize s : list) {
            if (s.getSize() == levelSize) {
                finishLevelReward = s.getReward();
                break;
            }
        }
        Dialog dialog = new WinDialog(this, level, finishLevelReward);
        dialog.setOnDismissListener(d -> onWinDialogDismissed(level, d));
        // The count goes up before it is read, so the first win reads 1.
        AppPrefs.countFinishedLevel();
        int finishedLevelsCount = AppPrefs.getFinishedLevelsCount();
        if (AppPrefs.isRatingDone()) {
            if (!isFinishing()) {
                dialog.show();
            }
        } else if (finishedLevelsCount == 2 || (finishedLevelsCount - 2) % RemoteConfig.getInstance().getRateUsDialogInterval() == 0) {
            if (!RemoteConfig.getInstance().isShowOnlyNativeRateUs()) {
                // RateUsDialog wraps the win dialog so it can show it afterwards.
                dialog = new RateUsDialog(this, dialog);
                if (!isFinishing()) {
                    dialog.show();
                }
            } else {
                ReviewManager reviewManager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                // A separate final copy is needed because dialog is reassigned above and the
                // lambda can only capture an effectively final variable.
                Dialog finalDialog = dialog;
                request.addOnCompleteListener(result -> requestReviewThenShow(reviewManager, finalDialog,
                        result));
            }
        } else if (!isFinishing()) {
            dialog.show();
        }

        // Only these milestone counts are sent, each with the count as the item.
        if (finishedLevelsCount == 3 || finishedLevelsCount == 5 || finishedLevelsCount == 10
                || finishedLevelsCount == 15 || finishedLevelsCount == 20
                || finishedLevelsCount == 25 || finishedLevelsCount == 50
                || finishedLevelsCount == 100) {
            Analytics.logEventWithItem(Analytics.Event.ImagesFinished, "" + finishedLevelsCount);
        }
    }

    /**
     * Ads are considered only for non-premium users and only when the board is completed. The
     * first loaded item shows, with FinishAd also needing isAvailable. If none qualifies,
     * AdsNotAvailable is logged and a loaded FinishAd is shown anyway. Otherwise, or on an
     * incomplete board, the activity just finishes.
     */
    private void showInterstitialOrFinish() {
        if (AppPrefs.hasPremium()) {
            finish();
            return;
        }

        if (gameView != null && gameView.isCompleted()) {
            boolean showed = false;
            for (AdItem item : adItems) {
                if (item.isLoaded() && (!(item instanceof FinishAd) || ((FinishAd) item).isAvailable())) {
                    item.show(this);
                    showed = true;
                    break;
                }
            }
            if (showed) {
                return;
            }

            Analytics.logSimpleEvent(Analytics.Event.AdsNotAvailable);
            if (finishAd != null && finishAd.isLoaded()) {
                finishAd.show(this);
                return;
            }
        }

        finish();
    }

    private void showHint4Dialog() {
        // Any open instance is dismissed before a new one replaces the field, so only one hint-4
        // dialog stays reachable for cleanup.
        if (hint4Dialog != null && hint4Dialog.isShowing()) {
            hint4Dialog.dismiss();
        }
        // The chosen background is applied to this screen straight away through applyBackground.
        hint4Dialog = new Hint4Dialog(this, b -> applyBackground(b));
        hint4Dialog.setOnDismissListener(d -> onHint4DialogDismissed(d));
        // The button stays activated until the dialog's dismiss listener clears it.
        hint4Button.setActivated(true);
        hint4Dialog.show();
    }

    private void showHint3Dialog() {
        if (hint3Dialog != null && hint3Dialog.isShowing()) {
            hint3Dialog.dismiss();
        }
        hint3Dialog = new Hint3Dialog(this, gameView.getLevel());
        hint3Dialog.setOnDismissListener(d -> onHint3DialogDismissed(d));
        hint3Button.setActivated(true);
        hint3Dialog.show();
    }

    /**
     * A video still loading shows the spinner and waits; onRewardedVideoStatusChanged calls this
     * method again. A ready video is shown and the spinner hidden, and with no video a toast tells
     * the user and an analytics event is logged.
     */
    private void showRewardedAd() {
        if (AdManager.getInstance().isRewardedVideoLoading()) {
            waitingForRewardedAd = true;
            adLoadingRoot.setVisibility(View.VISIBLE);
        } else {
            final boolean rewardedReady = AdManager.getInstance().isRewardedVideoReady();
            waitingForRewardedAd = false;
            if (rewardedReady) {
                AdManager.getInstance().showRewardedVideo(this);
                adLoadingRoot.setVisibility(View.GONE);
            } else {
                adLoadingRoot.setVisibility(View.GONE);
                Analytics.logSimpleEvent(Analytics.Event.RewardedAdsNotAvailable);
                Toast.makeText(App.getInstance(), R.string.no_video_ads, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadBackground() {
        applyBackground(Backgrounds.getInstance().getCurrent());
    }

    private void applyBackground(Backgrounds.Background background) {
        if (backgroundImage != null) {
            // The solid color fills the view while Picasso loads the image on top.
            backgroundImage.setBackgroundColor(background.getColor());
            Picasso.get()
                    .load(background.getImageRes())
                    .into(backgroundImage);
        }
    }

    private void updateHintCount() {
        if (hintCountText == null) {
            return;
        }
        int hints = AppPrefs.getHintsCount();
        if (hints <= 0) {
            // With no stored hints the label shows the ad text, matching hint 2 falling back to a
            // rewarded video.
            hintCountText.setText(R.string.ad);
        } else {
            hintCountText.setText(String.valueOf(hints));
        }
    }

    private void useHint() {
        gameView.autoPlaceNext();
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
    }

    private void startTutorialAnimation(float startX, float startY, float endX, float endY) {
        // The hand is placed at the start point through its margins, then moved along a straight
        // path for 2 s, restarting indefinitely until stopped.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tutorialHand.getLayoutParams();
        layoutParams.leftMargin = (int) startX;
        layoutParams.topMargin = (int) startY;
        tutorialHand.setLayoutParams(layoutParams);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        tutorialAnimator = TutorialAnimation.animate(tutorialHand)
                .duration(2000L)
                .path(path)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatMode(ValueAnimator.RESTART)
                .repeatCount(ValueAnimator.INFINITE)
                .onStart(this::showTutorialHand)
                .onStop(this::hideTutorialHand)
                .start();
    }

    private void stopTutorialAnimation() {
        if (tutorialAnimator != null) {
            tutorialAnimator.cancel();
            tutorialAnimator = null;
        }
        // The hand is hidden even if no animator was running.
        tutorialHand.setVisibility(View.GONE);
    }

    private void showTutorialHand() {
        tutorialHand.setVisibility(View.VISIBLE);
    }

    private void hideTutorialHand() {
        tutorialHand.setVisibility(View.GONE);
    }

    public void refreshGame() {
        if (gameView != null) {
            gameView.refreshIfAnimating();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FinishAd receives activity results, so it can react to screens it started.
        if (finishAd != null) {
            this.finishAd.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // finishAd is cleared first, so a late onActivityResult skips it; it is still destroyed
        // through adItems below.
        finishAd = null;

        if (adItems != null && adItems.size() > 0) {
            for (AdItem item : adItems) {
                item.onDestroy();
            }
        }

        if (adContainer != null) {
            // Each banner AdView is destroyed before the container is emptied.
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                View view = adContainer.getChildAt(i);
                if (view instanceof AdView) {
                    ((AdView) view).destroy();
                }
            }
            adContainer.removeAllViews();
        }

        if (hint3Dialog != null && hint3Dialog.isShowing()) {
            hint3Dialog.dismiss();
        }
        hint3Dialog = null;
        if (hint4Dialog != null && hint4Dialog.isShowing()) {
            hint4Dialog.dismiss();
        }
        hint4Dialog = null;

        // The guard covers onCreate exits that returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (tutorialAnimator != null) {
            tutorialAnimator.cancel();
            tutorialAnimator = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onDisableShowingOnlyBorders(BordersPlacedEvent event) {
        // Posted when borders are placed, so the toggle button matches a mode GameView may have
        // switched off on its own.
        borderToggleButton.setActivated(gameView.isShowOnlyBorders());
    }

    @Subscribe
    public void onFbShareEvent(FacebookShareEvent event) {
        // When the share dialog cannot show photos, the app store page is opened, then the web
        // store page. If neither can open, nothing happens.
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            ShareDialog shareHelper = new ShareDialog(this);
            shareHelper.show(event.getContent());
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" +
                        "id=com.facebook.katana")));
            } catch (ActivityNotFoundException ignore) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=com.facebook.katana")));
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }

    @Subscribe
    public void onHintsCountChangedEvent(HintsChangedEvent event) {
        updateHintCount();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(updateRunnable); // прекращаем анимацию
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(updateRunnable); // запускаем анимацию
    }

    @Subscribe
    public void onRewardedVideoReward(RewardedVideoRewardEvent event) {
        // The reward places a piece without touching the stored hint count, and only for a request
        // made from this screen.
        if (rewardPending) {
            useHint();
            rewardPending = false;
        }
    }

    @Subscribe
    public void onRewardedVideoStatusChanged(RewardedVideoStatusEvent event) {
        // Status changes only matter while a tap is waiting for the video to load; the flag is
        // cleared before retrying.
        if (waitingForRewardedAd) {
            waitingForRewardedAd = false;
            showRewardedAd();
        }
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(updateRunnable); // прекращаем анимацию
        super.onStop();
    }

    /**
     * Runs on the main thread and leaves the decision about syncing to syncIfNeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedLevels(LevelsRestoredEvent event) {
        SyncDataAsyncTask.syncIfNeeded();
    }
}
