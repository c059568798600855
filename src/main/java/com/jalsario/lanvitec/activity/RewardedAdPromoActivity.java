/*
 * Plays a long local promotion video for one app and reports back whether it was watched to the
 * end. onCreate resolves the app from the launch intent, cancels if the app or the video file is
 * missing, and starts playback. A 100 ms timer shows the seconds remaining and, when playback
 * ends, pops an end card in and then out. Back or close before the end pauses playback and asks
 * for confirmation in a dialog; after the end they finish with RESULT_OK. Each cancel carries a
 * reason extra that tells a setup failure from a user exit.
 */
package com.jalsario.lanvitec.activity;

import lanvitec.ads.LanviTecManager;
import lanvitec.ads.PromoIds;
import lanvitec.ads.PromoLayoutIds;
import lanvitec.ads.PromoStringIds;
import lanvitec.ads.PromoUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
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
import java.util.Locale;

import dialog.ExitConfirmDialog;

public class RewardedAdPromoActivity extends AppCompatActivity {

    private static final String KEY_APP_PACKAGE = "promo_app_id_key";
    /**
     * Result extra that tells REASON_CANCELLED (nothing could be shown) from REASON_EXIT (the user
     * left early); both are sent with RESULT_CANCELED.
     */
    private static final String KEY_CANCEL_REASON = "cancel_reason_key";

    private static final int REASON_CANCELLED = 0;
    private static final int REASON_EXIT = 1;

    // playback state reported once the video has ended
    private static final int STATE_ENDED = 4;

    private ExoPlayer player;
    private ViewGroup container;
    private StyledPlayerView playerView;
    private ImageView soundButton;
    private ImageView closeButton;
    private ImageView iconImage;
    private ImageView endCardImage;
    private TextView title;
    private TextView installButton;
    private TextView countdownText;
    /**
     * Exit confirmation, non-null only between onBackPressed creating it and dismissExitDialog;
     * onResume and onBackPressed check it so playback is not resumed under the dialog and no
     * second dialog is stacked.
     */
    private Dialog confirmDialog;

    private final Handler handler = new Handler();
    /**
     * Runs every 100 ms while resumed. Example: a duration of 30000 ms and a position of 12500 ms
     * give 17500 / 1000 = 17 seconds, formatted with the promoActionId string. Once the player
     * reports STATE_ENDED, the text switches to the title string and the timer stops. If the text
     * view or the player is null, the timer keeps posting itself without updating anything.
     */
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (countdownText != null && player != null) {
                if (player.getPlaybackState() == STATE_ENDED) {
                    countdownText.setText(PromoStringIds.promoTitleId);
                    handler.removeCallbacks(this);
                    // The countdown text is hidden after the first end-card animation, so a later
                    // tick after a resume does not replay the card.
                    if (countdownText.getVisibility() == View.VISIBLE) {
                        showEndCardImage();
                    }
                    return;
                }

                if (player.isPlaying()) {
                    countdownText.setText(String.format(Locale.getDefault(), getString(PromoStringIds.promoActionId), (player.getDuration() - player.getCurrentPosition()) / 1000L));
                }
            }

            handler.postDelayed(this, 100);
        }
    };

    public static Intent createIntent(Activity activity, LanviTecApp app) {
        Intent intent = new Intent(activity, RewardedAdPromoActivity.class);
        intent.putExtra(KEY_APP_PACKAGE, app.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PromoLayoutIds.rewardedLayoutId);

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

        // Only the long video is used here, with no image fallback.
        File videoFile = new File(PromoUtils.getPromoDir(this), app.getVideoLong());
        if (!videoFile.exists()) {
            finishWithCancel();
            return;
        }

        player = new ExoPlayer.Builder(this)
                .build();

        // Starts at the device volume, or silent if the device is muted; the sound button's
        // selected state mirrors whether the volume is non-zero.
        player.setVolume(player.getDeviceVolume());
        if (player.isDeviceMuted()) {
            player.setVolume(0.0f);
        }

        initViews();

        // The player view is required and the other views are optional; the player is already
        // built at this point and onDestroy releases it after finish.
        if (playerView == null) {
            finishWithCancel();
            return;
        }

        if (soundButton != null) {
            soundButton.setSelected(player.getVolume() != 0.0f);
            soundButton.setOnClickListener(this::onSoundButtonClick);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseButtonClick);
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

        // Playback starts here; onResume follows and posts the countdown timer.
        playerView.setPlayer(player);

        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoFile.getPath())));
        player.prepare();
        player.play();
    }

    @Override
    protected void onResume() {
        // While the exit dialog is up, its own callback resumes playback.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            resumePlayback();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        pausePlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes and forgets any exit dialog before the player it controls is released.
        dismissExitDialog();

        if (player != null) {
            player.release();
            player = null;
        }

        if (playerView != null) {
            playerView.setPlayer(null);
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

        container = null;
        title = null;
        endCardImage = null;
        countdownText = null;
        iconImage = null;

        // The timer is removed before it is nulled, so no pending tick runs after teardown.
        handler.removeCallbacks(timer);
        timer = null;

        super.onDestroy();
    }

    /**
     * After the video ends, back finishes with RESULT_OK. Otherwise it pauses playback and the
     * timer, then shows the confirm dialog: Exit finishes with REASON_EXIT, while the dialog's
     * resume callback restarts playback before dismissing the dialog. A second press while the
     * dialog is showing is ignored.
     */
    @Override
    public void onBackPressed() {
        if (player != null && player.getPlaybackState() == STATE_ENDED) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }

        pausePlayback();

        confirmDialog = new ExitConfirmDialog(this, new ExitConfirmDialog.ExitConfirmListener() {
            @Override
            public void onExit() {
                dismissExitDialog();
                finishWithExit();
            }

            // This is the dialog listener's callback, not the activity lifecycle method.
            @Override
            public void onResume() {
                resumePlayback();
                dismissExitDialog();
            }
        });

        confirmDialog.show();
    }

    private void initViews() {
        container = findViewById(PromoIds.containerId);
        playerView = findViewById(PromoIds.playerViewId);
        soundButton = findViewById(PromoIds.soundButtonId);
        closeButton = findViewById(PromoIds.closeButtonId);
        countdownText = findViewById(PromoIds.countdownTextId);
        iconImage = findViewById(PromoIds.iconId);
        title = findViewById(PromoIds.titleTextId);
        installButton = findViewById(PromoIds.installButtonId);
        endCardImage = findViewById(PromoIds.endCardId);
    }

    private void finishWithCancel() {
        Intent data = new Intent();
        data.putExtra(KEY_CANCEL_REASON, REASON_CANCELLED);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void finishWithExit() {
        Intent data = new Intent();
        data.putExtra(KEY_CANCEL_REASON, REASON_EXIT);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * Nulling the field, not just dismissing the dialog, is what lets onResume and onBackPressed
     * treat it as gone.
     */
    private void dismissExitDialog() {
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
    }

    /**
     * Scales the end card from its current scale to 1 with an overshoot over 500 ms, making it
     * visible at the start. When that animation ends, the countdown text is hidden and
     * hideEndCardImage runs at once, so the card shows for about one second in total before it
     * vanishes.
     */
    private void showEndCardImage() {
        if (endCardImage == null) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(endCardImage.getScaleX(), 1);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }
                hideEndCardImage();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (endCardImage != null) {
                    endCardImage.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.addUpdateListener(RewardedAdPromoActivity.this::onUpdateScaleVideoAnimator);
        animator.start();
    }

    /**
     * Shrinks the end card linearly to scale 0 over 500 ms, then sets it to GONE inside a delayed
     * transition on the container.
     */
    private void hideEndCardImage() {
        if (endCardImage == null) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(endCardImage.getScaleX(), 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (endCardImage != null) {
                    TransitionManager.beginDelayedTransition(container);
                    endCardImage.setVisibility(View.GONE);
                }
            }
        });
        animator.addUpdateListener(RewardedAdPromoActivity.this::onUpdateScaleVideoAnimator);
        animator.start();
    }

    /**
     * Shared update listener for both end-card animations; it copies the animated value to both
     * axes.
     */
    private void onUpdateScaleVideoAnimator(final ValueAnimator valueAnimator) {
        if (endCardImage != null) {
            endCardImage.setScaleX((float) valueAnimator.getAnimatedValue());
            endCardImage.setScaleY((float) valueAnimator.getAnimatedValue());
        }
    }

    /**
     * Starts the player only when it is not already playing. The timer is posted in every case,
     * and if the player has ended, the first tick takes the ended branch.
     */
    private void resumePlayback() {
        if (player != null) {
            if (!player.isPlaying()) {
                player.play();
            }

            if (player.getPlaybackState() == STATE_ENDED) {
                player.seekTo(player.getCurrentPosition());
            }
        }

        handler.post(timer);
    }

    /**
     * Removing the timer stops countdown updates while the activity is paused or the exit dialog
     * is up.
     */
    private void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }

        handler.removeCallbacks(timer);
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

    /**
     * Does nothing when there is no player; before the end it takes the same confirm-dialog path
     * as back.
     */
    private void onCloseButtonClick(View v) {
        if (player != null) {
            if (player.getPlaybackState() == STATE_ENDED) {
                setResult(RESULT_OK);
                finish();
            } else {
                onBackPressed();
            }
        }
    }
}
