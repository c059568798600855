/*
 * Shows a full-screen promotion for one app, found by the package id passed in the launch intent.
 * It shows either a banner image or a short local video, picked at random, and falls back to
 * whichever of the two assets exists. onCreate resolves the app, binds views and prepares one of
 * the two media paths. onResume and onPause start and stop the video along with a 100 ms countdown
 * runnable. Back and close do nothing until the countdown reaches zero, then finish with
 * RESULT_OK; any missing input finishes with RESULT_CANCELED.
 */
package com.jalsario.lanvitec.activity;

import lanvitec.ads.LanviTecManager;
import lanvitec.ads.PromoIds;
import lanvitec.ads.PromoLayoutIds;
import lanvitec.ads.PromoUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.transition.TransitionManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalsario.lanvitec.model.LanviTecApp;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Random;

public class InterstitialAdPromoActivity extends AppCompatActivity {

    /**
     * Extra key under which createIntent stores the app id; onCreate reads it back and looks it up
     * as a package.
     */
    private static final String KEY_APP_PACKAGE = "promo_app_id_key";

    /**
     * Values for type; the player is touched on resume and pause only for TYPE_VIDEO.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    // playback state reported once the video has ended
    private static final int STATE_ENDED = 4;

    private ExoPlayer player;
    private ViewGroup container;
    private StyledPlayerView playerView;
    private ImageView soundButton;
    private ImageView closeButton;
    private ImageView iconImage;
    private ImageView bannerImage;
    private TextView installButton;
    private TextView title;
    private TextView closeButtonTimerText;
    private View backButton;

    /**
     * Set only when the countdown finishes; onBackPressed does nothing while it is false and
     * clears it again when it exits.
     */
    private boolean readyToExit;
    private int type;

    /**
     * Milliseconds left before the close button appears, reduced by real elapsed time on each
     * tick. It is not reset on resume, so earlier progress is kept and time spent paused is not
     * counted.
     */
    private long interval = 6000L;
    /**
     * Wall-clock time of the previous tick; resumePlayback resets it so the first tick after a
     * pause subtracts only a few milliseconds.
     */
    private long lastTime;

    private final Handler handler = new Handler();
    /**
     * Countdown tick, posted again every 100 ms while interval is non-negative. Example: with 6000
     * ms left and 130 ms since the last tick, interval becomes 5870 and the text shows 5870 / 1000
     * = 5. Once interval drops below zero the text is set to 0, the close button is animated in,
     * no further tick is posted and readyToExit is set.
     */
    private Runnable intervalTimer = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            long deltaTime = currentTime - lastTime;

            if (interval >= 0) {
                interval -= deltaTime;
            }

            lastTime = System.currentTimeMillis();

            if (interval >= 0 && closeButtonTimerText != null) {
                closeButtonTimerText.setText(String.valueOf(interval / 1000L));
                handler.postDelayed(this, 100);
            } else {
                closeButtonTimerText.setText(String.valueOf(0));
                animateShowCloseButton();
                handler.removeCallbacks(this);
                readyToExit = true;
            }
        }
    };

    /**
     * The started activity reports its outcome through setResult: RESULT_OK after the countdown,
     * RESULT_CANCELED when it cannot show anything.
     */
    public static Intent createIntent(Activity activity, LanviTecApp app) {
        Intent intent = new Intent(activity, InterstitialAdPromoActivity.class);
        intent.putExtra(KEY_APP_PACKAGE, app.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PromoLayoutIds.interstitialLayoutId);

        // Each failure below finishes with RESULT_CANCELED before any view is bound, so the later
        // steps can assume a resolved app.
        String appPackage = getIntent().getStringExtra(KEY_APP_PACKAGE);
        if (appPackage == null) {
            finishWithCancel();
            return;
        }

        LanviTecApp app = LanviTecManager.getInstance().findAppByPackage(appPackage);
        if (app == null) {
            finishWithCancel();
            return;
        }

        // roughly 30% of impressions show the video, the rest the image
        Random random = new Random(System.currentTimeMillis());
        int value = random.nextInt(100);
        type = value >= 70 ? TYPE_VIDEO : TYPE_IMAGE;

        // When the chosen asset is null, the other one is used and type switches with it. An app
        // with only a video still shows the video when the image was drawn; only when both are
        // null does the activity cancel.
        String promoFileName;
        if (type == TYPE_IMAGE) {
            promoFileName = app.getIntImage();
            if (promoFileName == null) {
                type = TYPE_VIDEO;
                promoFileName = app.getVideoShort();
            }
        } else {
            promoFileName = app.getVideoShort();
            if (promoFileName == null) {
                type = TYPE_IMAGE;
                promoFileName = app.getIntImage();
            }
        }

        if (promoFileName == null) {
            finishWithCancel();
            return;
        }

        // Views are looked up by PromoIds ids and any of them may be absent from the layout, which
        // is why each use below is null-checked.
        initViews();

        if (type == TYPE_IMAGE) {
            prepareImageAd(app);
        } else {
            prepareVideoAd(app);
        }

        if (iconImage != null) {
            Picasso.get().load(PromoUtils.getIconUrl(this, app)).into(iconImage);
        }

        if (title != null) {
            title.setText(app.getName());
        }

        if (installButton != null) {
            installButton.setOnClickListener(v -> onInstallButtonClick(app, v));
        }

        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onResume() {
        resumePlayback();
        super.onResume();
    }

    @Override
    protected void onPause() {
        pausePlayback();
        super.onPause();
    }

    /**
     * Releases the player and drops every listener and view reference; the countdown runnable is
     * removed from the handler before it is nulled, so no pending tick runs against cleared views.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }

        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setOnClickListener(null);
            playerView = null;
        }

        if (soundButton != null) {
            soundButton.setOnClickListener(null);
            soundButton = null;
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }

        if (installButton != null) {
            installButton.setOnClickListener(null);
            installButton = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (bannerImage != null) {
            bannerImage.setOnClickListener(null);
            bannerImage = null;
        }

        container = null;
        title = null;
        closeButtonTimerText = null;
        iconImage = null;

        handler.removeCallbacks(intervalTimer);
        intervalTimer = null;

        super.onDestroy();
    }

    /**
     * The back key, the back view and the close button all land here; the flag is cleared first,
     * so only the first press after the countdown takes effect.
     */
    @Override
    public void onBackPressed() {
        if (readyToExit) {
            readyToExit = false;
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initViews() {
        container = findViewById(PromoIds.containerId);
        playerView = findViewById(PromoIds.playerViewId);
        soundButton = findViewById(PromoIds.soundButtonId);
        closeButton = findViewById(PromoIds.closeButtonId);
        closeButtonTimerText = findViewById(PromoIds.countdownTextId);
        iconImage = findViewById(PromoIds.iconId);
        title = findViewById(PromoIds.titleTextId);
        installButton = findViewById(PromoIds.installButtonId);
        bannerImage = findViewById(PromoIds.bannerImageId);
        backButton = findViewById(PromoIds.backButtonId);
    }

    /**
     * Image path: tapping the banner also opens the store. If the banner view is missing nothing
     * is shown, but the countdown still runs.
     */
    private void prepareImageAd(LanviTecApp app) {
        if (bannerImage != null) {
            bannerImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(PromoUtils.getBannerUrl(this, app))
                    .into(bannerImage);
            bannerImage.setOnClickListener(v -> onInstallButtonClick(app, v));

        }
    }

    /**
     * Video path: plays the short video from the promo directory and cancels if that file is
     * absent, even though onCreate already saw a non-null name.
     */
    private void prepareVideoAd(LanviTecApp app) {
        File videoFile = new File(PromoUtils.getPromoDir(this), app.getVideoShort());
        if (!videoFile.exists()) {
            finishWithCancel();
            return;
        }

        player = new ExoPlayer.Builder(this)
                .build();
        // Starts at the device volume, or silent when the device is muted; the sound button's
        // selected state then mirrors whether the volume is non-zero.
        player.setVolume(player.getDeviceVolume());

        if (player.isDeviceMuted()) {
            player.setVolume(0.0f);
        }

        if (playerView == null) {
            finishWithCancel();
            return;
        }

        if (soundButton != null) {
            soundButton.setVisibility(View.VISIBLE);
            soundButton.setSelected(player.getVolume() != 0.0f);
            soundButton.setOnClickListener(v -> onSoundButtonClick(v));
        }

        // Tapping the video opens the store, the same as the install button.
        playerView.setOnClickListener(v -> onInstallButtonClick(app, v));
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(player);

        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoFile.getPath())));
        player.prepare();
        player.play();
    }

    private void finishWithCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Grows the close button from its current scale to 1 with an overshoot over 500 ms. At the
     * start, the countdown text is swapped for the close button inside a delayed transition on the
     * container. Returns without animating if either view is missing.
     */
    private void animateShowCloseButton() {
        if (closeButtonTimerText == null || closeButton == null) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(closeButton.getScaleX(), 1);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (closeButtonTimerText != null && container != null) {
                    TransitionManager.beginDelayedTransition(container);
                    closeButtonTimerText.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.addUpdateListener(InterstitialAdPromoActivity.this::onUpdateScaleVideoAnimator);
        animator.start();
    }

    private void onUpdateScaleVideoAnimator(final ValueAnimator valueAnimator) {
        if (closeButton != null) {
            closeButton.setScaleX((float) valueAnimator.getAnimatedValue());
            closeButton.setScaleY((float) valueAnimator.getAnimatedValue());
        }
    }

    /**
     * Only the video type touches the player, but the countdown is restarted for both types.
     */
    private void resumePlayback() {
        if (type == TYPE_VIDEO && player != null) {
            if (!player.isPlaying()) {
                player.play();
            }

            if (player.getPlaybackState() == STATE_ENDED) {
                player.seekTo(player.getCurrentPosition());
            }
        }

        lastTime = System.currentTimeMillis();
        handler.post(intervalTimer);
    }

    /**
     * Removing the pending tick freezes interval at its current value until resumePlayback posts
     * the tick again.
     */
    private void pausePlayback() {
        if (type == TYPE_VIDEO) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }

        handler.removeCallbacks(intervalTimer);
    }

    private void onInstallButtonClick(LanviTecApp app, View view) {
        PromoUtils.openStore(this, app);
    }

    /**
     * Selected means sound on: a tap while selected sets the volume to 0, otherwise it restores
     * the device volume, then the selected state is flipped.
     */
    private void onSoundButtonClick(View v) {
        if (player != null && soundButton != null) {
            player.setVolume(soundButton.isSelected() ? 0 : player.getDeviceVolume());
            soundButton.setSelected(!soundButton.isSelected());
        }
    }
}
