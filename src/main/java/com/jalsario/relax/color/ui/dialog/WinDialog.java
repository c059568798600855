/*
 * Shown after a level is won. It displays the level preview, a like toggle and two suggested
 * unfinished levels, and animates reward keys flying from the preview to the key counter before
 * crediting them. The constructor binds views, registers on EventBus, picks the suggestions,
 * starts their pop-in and schedules the key flight. While animating is true, continue, back and
 * the similar-level event are all ignored, so the dialog's own controls cannot close it before the
 * reward is added. Each key hop schedules the next through startKeyAnimation and animateKey,
 * cycling over four key images; the last hop clears animating and calls AppPrefs.addKeys.
 * onDetachedFromWindow unregisters and reports a used like toggle.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.view.SimilarPreviewView;

import app.Analytics;
import app.AppPrefs;
import app.ImageLoader;
import app.ScreenDensity;
import app.SoundManager;
import app.progress.LevelProgressStore;

import base.BaseDialog;

import events.LevelSelectedEvent;
import events.LikeChangedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import animation.TutorialAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WinDialog extends BaseDialog {

    @BindView(R.id.leftPreviewRoot)
    ViewGroup leftPreviewViewRoot;

    @BindView(R.id.rightPreviewRoot)
    ViewGroup rightPreviewRoot;

    @BindView(R.id.continueButton)
    View continueButton;

    @BindView(R.id.keysRoot)
    ViewGroup keysRoot;

    @BindView(R.id.keysText)
    TextView keysText;

    @BindView(R.id.likeButton)
    ToggleButton likeButton;

    @BindView(R.id.previewView)
    ImageView previewView;

    @BindViews({R.id.animatedImage1, R.id.animatedImage2, R.id.animatedImage3, R.id.animatedImage4})
    List<ImageView> animatedImages;

    @BindView(R.id.leftPreviewView)
    SimilarPreviewView leftPreviewView;
    @BindView(R.id.rightPreviewView)
    SimilarPreviewView rightPreviewView;

    /**
     * True from construction until the last key hop starts; it gates every way of closing the
     * dialog.
     */
    private boolean animating;
    /**
     * Measured preview width, or 80% of the screen width when unmeasured. It bounds the random
     * start offset of each key.
     */
    private int previewWidth;

    private final Level level;
    private final File shareFile;
    /**
     * Key balance read before the reward is credited. finishKeyAnimation shows keyCount plus the
     * step number, so the counter climbs by one per landed key.
     */
    private final int keyCount;

    /**
     * Set by the like toggle and consumed once on detach.
     */
    private boolean likeChanged;
    private final int rewardKeys;

    public WinDialog(Context context, Level level, int rewardKeys) {
        super(context, R.style.AppTheme_WinDialog);
        this.rewardKeys = rewardKeys;
        setContentView(R.layout.dialog_win_v2);
        // Not cancelable, so the only exits are continue, back (routed to continue) and the sticky
        // event, all of which wait for the key flight.
        setCancelable(false);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        this.level = level;
        // Fixed at construction; onShareButton shares this file.
        this.shareFile = AmazonApi.getInstance().getLevelImageFile(level);

        ImageLoader.loadPreviewConfigured(level.getFileName() + "." + ScreenDensity.currentScale(getContext()) +
                level.getFileExtension(), previewView, null);

        setupLikeButton();

        Pair<Level, Level> levelPair = pickPreviewLevels();
        // A missing suggestion leaves that slot as the layout defines it. With an empty level
        // list, both slots stay untouched.
        if (levelPair.first != null) {
            leftPreviewView.setOnClickListener(null);
            leftPreviewView.setLevel(levelPair.first, 0);
        }
        if (levelPair.second != null) {
            rightPreviewView.setOnClickListener(null);
            rightPreviewView.setLevel(levelPair.second, 1);
        }

        TutorialAnimation
                .animate(leftPreviewViewRoot)
                .startDelay(500)
                .interpolator(new OvershootInterpolator())
                .duration(400)
                .scale(0f, 1f)
                .andAnimate(rightPreviewRoot)
                .duration(400)
                .interpolator(new OvershootInterpolator())
                .scale(0f, 1f)
                .start();

        updateKeysText();

        keyCount = AppPrefs.getKeysCount();

        // Set before the flight is scheduled, so continue is blocked for the whole 1000 ms wait as
        // well.
        animating = true;
        // The 1000 ms delay gives the layout time to measure the views. One key flies for each key
        // of the reward: a reward of 3 launches 3 keys.
        previewView.postDelayed(() -> startKeyFlight(rewardKeys), 1000);

    }

    // Launches the next flying key after a short delay
    private void startKeyAnimation(int startX, int startY, int endX, int endY, int keyNumber, int currentStep, int maxSteps) {
        // Seeded from the clock on each hop. Hops are 100 ms apart, so consecutive keys get
        // different seeds.
        Random random = new Random(System.currentTimeMillis());
        previewView.postDelayed(() -> animateKey(startX, random, startY, keyNumber, endX, endY, currentStep, maxSteps), 100);
    }

    /**
     * Gathers every level of every category, shuffles them, and returns the first two that are not
     * finished, have a real progress of -1, and are not of unlock type "v" with more than one
     * watch-ad left. Either slot is null when fewer candidates remain.
     */
    private Pair<Level, Level> pickPreviewLevels() {
        List<Level> levels = new ArrayList<>();
        List<Category> categories = AmazonApi.getInstance().getCategories();
        if (categories != null) {
            for (Category cat : categories) {
                levels.addAll(cat.getLevels());
            }
        }
        Collections.shuffle(levels);

        Level firstLevel = null;
        Level secondLevel = null;
        for (Level l : levels) {
            boolean filterOut =
                    LevelProgressStore.getInstance().isLevelFinished(l) ||
                            AppPrefs.getLevelRealProgress(l) != -1 ||
                            ("v".equals(l.getUnlockType()) && LevelProgressStore.getInstance().getWatchAdsLeft(l) > 1);
            if (!filterOut) {
                if (firstLevel == null) {
                    firstLevel = l;
                } else {
                    secondLevel = l;
                    break;
                }
            }
        }
        return new Pair<>(firstLevel, secondLevel);
    }

    private void setupLikeButton() {
        boolean levelLiked = LevelProgressStore.getInstance().isLevelLiked(level.getFileName());
        likeButton.setChecked(levelLiked);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // onLikeChanged.
        likeButton.setOnCheckedChangeListener(this::onLikeChanged);
    }

    private void finishKeyAnimation(int imageIndex, int currentStep) {
        animatedImages.get(imageIndex).setAlpha(0f);
        keysText.setText(String.valueOf(keyCount + currentStep));
    }

    private void animateKey(int startX, Random random, int startY, int keyNumber, int endX, int endY, int currentStep, int maxSteps) {
        // The offset ranges over ±(previewWidth / 8 - 1). For example, width 800 gives
        // nextInt(100), so -99 to 99 px. nextInt needs previewWidth of at least 8 or it throws.
        int x = startX + (random.nextBoolean() ? 1 : -1) * random.nextInt(previewWidth / 8);
        int y = startY + (random.nextBoolean() ? 1 : -1) * random.nextInt(previewWidth / 8);
        animatedImages.get(keyNumber).setX(x);
        animatedImages.get(keyNumber).setY(y);
        animatedImages.get(keyNumber).setAlpha(1f);
        // Each flight lasts 100 ms times the number of images (400 ms with four), while hops start
        // about 100 ms apart, so several keys are in the air at once.
        TutorialAnimation.animate(animatedImages.get(keyNumber))
                .moveX(endX)
                .moveY(endY)
                .alpha(1f, 1f)
                .interpolator(new LinearInterpolator())
                .onStop(() -> finishKeyAnimation(keyNumber, currentStep))
                .duration(100 * animatedImages.size())
                .start();

        // Trace for a reward of 3: steps 1, 2 and 3 use images 0, 1 and 2, and step 3 takes the
        // else branch. A reward of 5 reuses image 0 at step 5. A reward of 0 still flies one key
        // and adds nothing.
        if (currentStep < maxSteps) {
            int nextKeyNumber = keyNumber + 1;
            if (nextKeyNumber >= animatedImages.size()) {
                nextKeyNumber = 0;
            }
            startKeyAnimation(startX, startY, endX, endY, nextKeyNumber, currentStep + 1, maxSteps);
        } else {
            animating = false;
            // Credited when the last key launches, not when it lands.
            AppPrefs.addKeys(rewardKeys);
        }
    }

    private void onLikeChanged(CompoundButton button, boolean checked) {
        LevelProgressStore.getInstance().toggleLiked(level.getFileName(), true);
        // Only the flag is kept here, so a single LikeChangedEvent goes out on detach however
        // often the toggle changes.
        likeChanged = true;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same animating check as the continue button.
        onContinueClick();
    }

    @OnClick(R.id.continueButton)
    void onContinueClick() {
        if (animating) {
            return;
        }
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
        dismiss();
    }

    /**
     * Computes the flight's start at the preview's centre and its end at the key counter, then
     * launches hop 1 with image 0.
     */
    private void startKeyFlight(int rewardKeys) {
        previewWidth = previewView.getWidth();
        if (previewWidth == 0) {
            previewWidth = (int) (App.getInstance().getResources().getDisplayMetrics().widthPixels * 0.8f);
        }

        int[] keyButtonLocation = new int[2];
        // From Android 10, surface coordinates are used; earlier versions use screen coordinates.
        // Either way the values feed setX and setY on the key images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            keysRoot.getLocationInSurface(keyButtonLocation);
        } else {
            keysRoot.getLocationOnScreen(keyButtonLocation);
        }
        // Centres the key on keysRoot, shifted left by a quarter key width. For example, root x
        // 600, width 200 and key width 80 give 600 + 100 - 20 = 680.
        int targetX = keyButtonLocation[0] + keysRoot.getWidth() / 2 - animatedImages.get(0).getWidth() / 4;
        int targetY = keyButtonLocation[1] + keysRoot.getHeight() / 2 - animatedImages.get(0).getHeight() / 2;

        int[] flightLocation = new int[2];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            previewView.getLocationInSurface(flightLocation);
        } else {
            previewView.getLocationOnScreen(flightLocation);
        }
        int startX = flightLocation[0] + previewView.getWidth() / 2;
        int startY = flightLocation[1] + previewView.getHeight() / 2;

        startKeyAnimation(startX, startY, targetX, targetY, 0, 1, rewardKeys);
        SoundManager.playSound(SoundManager.SoundEffect.KEY_ADD);
    }

    private void updateKeysText() {
        keysText.setText(String.valueOf(AppPrefs.getKeysCount()));
    }

    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (likeChanged) {
            // Cleared before posting, so a repeated detach does not send the event twice.
            likeChanged = false;
            EventBus.getDefault().post(new LikeChangedEvent());
        }
        super.onDetachedFromWindow();
    }

    /**
     * Not gated by animating, so sharing works during the key flight. The provider authority is
     * built from the package name.
     */
    @OnClick(R.id.shareButton)
    void onShareButton() {
        final Uri uri = FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileprovider", shareFile);
        if (uri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + App.getInstance().getPackageName());
            getContext().startActivity(Intent.createChooser(shareIntent, null));

            Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Share");
        }
    }

    /**
     * Being sticky, the latest LevelSelectedEvent posted before registration is delivered as well.
     * It closes the dialog the same way continue does once the keys have flown.
     */
    @Subscribe(sticky = true)
    public void onStartSimilarLevelEvent(LevelSelectedEvent event) {
        if (animating) {
            return;
        }
        onContinueClick();
    }
}
