/*
 * Shows one level as a preview tile: a placeholder bitmap behind the loaded preview image, an
 * unlock badge, a "new today" dot and a progress bar with a done icon. updatePreview is the single
 * rendering path. setLevel, window attach, the restart dialog closing and two EventBus events all
 * call it again with the stored level, forced flag and position. A click plays a sound and locks
 * further clicks for one second. It then opens a restart dialog for a finished level, or posts a
 * sticky event to start the level, request an ad unlock or show the premium offer. The view is
 * registered on the default EventBus only while attached to a window.
 */
package com.jalsario.relax.color.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.RestartDialog;
import com.squareup.picasso.Picasso;

import app.AppPrefs;
import app.ImageLoader;
import app.ScreenDensity;
import app.SoundManager;
import app.SoundManager.SoundEffect;
import app.progress.LevelProgressStore;

import events.LevelRewardEvent;
import events.LevelUnlockedEvent;
import events.LevelsRestoredEvent;
import events.ShowPremiumDialogEvent;
import events.UnlockAdsRequest;

import puzzle.PointStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreviewView extends FrameLayout {

  @BindView(R.id.imageViewBackground)
  ShapeableImageView imageViewBackground;
  @BindView(R.id.imageViewForeground)
  ShapeableImageView imageViewForeground;
  @BindView(R.id.progressRoot)
  ViewGroup progressRoot;
  @BindView(R.id.newIndicator)
  View newIndicator;
  @BindView(R.id.unlockContainer)
  ViewGroup unlockContainer;
  @BindView(R.id.unlockPremium)
  ImageView unlockPremium;
  @BindView(R.id.unlockAdsCount)
  TextView unlockAdsCount;
  @BindView(R.id.progressBr)
  ProgressBar progressBar;
  @BindView(R.id.doneIcon)
  View doneIcon;

  /**
   * Stored so later re-renders can repeat the last call exactly; forced and position are only
   * passed back to updatePreview.
   */
  private Level level;
  private boolean forced;
  private int position;
  /**
   * Set on a click and cleared one second later, so repeated taps inside that window do nothing.
   */
  private boolean clickLocked;

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.item_preview, this);
    ButterKnife.bind(this);
  }

  private void clearClickLock() {
    clickLocked = false;
  }

  /**
   * After the restart dialog closes, the tile is redrawn because the dialog may have changed the
   * level's progress.
   */
  private void onRestartDismissed(DialogInterface dialog) {
    updatePreview(level, forced, position);
  }

  public void setLevel(Level level, int position) {
    updatePreview(level, false, position);
  }

  /**
   * Resets both images first, so a tile reused for another level never shows the previous level's
   * picture.
   */
  public void updatePreview(Level level, boolean forced, int position) {
    this.level = level;
    this.forced = forced;
    this.position = position;

    // Cancels any Picasso load still pending for the foreground, so a late result for an earlier
    // level cannot land on this tile.
    Picasso.get().cancelRequest(imageViewForeground);
    imageViewBackground.setImageBitmap(null);
    imageViewForeground.setImageBitmap(null);

    if (level != null) {
      imageViewBackground.setImageBitmap(ImageLoader.createBitmapFromPixels(level.getPlaceholder()));

      // Premium, a hidden mark or a finished level counts as unlocked.
      boolean isUnlockedForReview = AppPrefs.hasPremium()
          || LevelProgressStore.getInstance().isLevelHidden(level.getFileName()) || LevelProgressStore.getInstance().isLevelFinished(level);
      if (TextUtils.isEmpty(level.getUnlockType()) || isUnlockedForReview) {
        // This changes the shared Level object itself, and only to true; nothing here ever locks a
        // level again.
        level.setUnlocked(true);
      }
      setVisibility(View.VISIBLE);
      // The preview file name is the level name, a dot, the screen scale and the level's
      // extension, so each density loads its own asset.
      ImageLoader.loadPreviewConfigured(level.getFileName() + "." + ScreenDensity.currentScale(getContext()) + level.getFileExtension(), imageViewForeground, null);
      if (!level.isUnlocked()) {
        // Only a locked level shows the badge: type "v" shows the count of ads still to watch, and
        // "p" shows the premium icon.
        unlockContainer.setVisibility(TextUtils.isEmpty(level.getUnlockType()) ? View.GONE : View.VISIBLE);
        unlockAdsCount.setVisibility("v".equals(level.getUnlockType()) ? View.VISIBLE : View.GONE);
        unlockPremium.setVisibility("p".equals(level.getUnlockType()) ? View.VISIBLE : View.GONE);
        unlockAdsCount.setText(String.valueOf(LevelProgressStore.getInstance().getWatchAdsLeft(level)));
      } else {
        // unlockAdsCount is not hidden here, but it sits inside unlockContainer, which is hidden.
        unlockContainer.setVisibility(View.GONE);
        unlockPremium.setVisibility(View.GONE);
      }

      // INVISIBLE after the level has been opened keeps the dot's space in the layout; GONE is
      // used for levels that are not new today.
      if (level.isNewToday()) {
        if (LevelProgressStore.getInstance().isNewTodayClicked(level.getFileName())) {
          newIndicator.setVisibility(View.INVISIBLE);
        } else {
          newIndicator.setVisibility(View.VISIBLE);
        }

      } else {
        newIndicator.setVisibility(View.GONE);
      }
    } else {
      newIndicator.setVisibility(View.GONE);
      unlockContainer.setVisibility(View.GONE);
      unlockPremium.setVisibility(View.GONE);
      setVisibility(View.INVISIBLE);
    }

    // Also reached with a null level, which counts as size 0. A size of 0 hides the progress
    // row, and a size n gives n*n steps, e.g. 5 gives a max of 25.
    int size = level == null ? 0 : AppPrefs.getLevelSize(level);
    // When size is 0 the whole progress row is hidden and no stored progress is read.
    if (size == 0) {
      progressRoot.setVisibility(GONE);
    } else {
      progressRoot.setVisibility(VISIBLE);
      int max = size * size;
      progressBar.setMax(max);

      // A negative stored value means no recorded progress, so the count of saved points is used
      // instead; for example, 12 saved points on a size 5 level show 12 of 25.
      int progress = AppPrefs.getLevelRealProgress(level);
      if (progress < 0) {
        progress = PointStore.getInstance().loadPoints(level).size();
      }

      // The done icon appears only on an exact match with the maximum, such as 25 of 25.
      if (progress == progressBar.getMax()) {
        doneIcon.setVisibility(View.VISIBLE);
        progress = progressBar.getMax();
      } else {
        doneIcon.setVisibility(View.GONE);
      }

      progressBar.setProgress(progress);
    }

  }

  public Level getLevel() {
    return level;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Redraws on attach, since unlock or progress state may have changed while the view was
    // detached.
    if (level != null) {
      updatePreview(level, forced, position);
    }
    // Registration comes after the redraw; the matching unregister is in onDetachedFromWindow, and
    // registering a view that is already registered would make EventBus throw.
    EventBus.getDefault().register(this);
  }

  @OnClick(R.id.clickArea)
  public void onClick() {
    // A null level or an active click lock makes the click do nothing.
    if (level != null && !clickLocked) {
      SoundManager.playSound(SoundEffect.TILE_CONNECT);
      clickLocked = true;
      // The lock is released after 1000 ms by a callback posted on this view.
      postDelayed(this::clearClickLock, 1000);

      // Opening a level counts as seeing it, so the new-today dot drops to INVISIBLE straight
      // away.
      LevelProgressStore.getInstance().markNewTodayClicked(level.getFileName());
      newIndicator.setVisibility(View.INVISIBLE);

      if (LevelProgressStore.getInstance().isLevelFinished(level)) {
        // The dialog gets this view's onClick as its callback, so the lock is released just below
        // so that the callback is not blocked.
        Dialog dialog = new RestartDialog(getContext(), level, this::onClick);
        dialog.setOnDismissListener(this::onRestartDismissed);
        dialog.show();
        clickLocked = false;
      } else {
        // Premium users may open any level. Hiding the level marks it, and that mark alone makes
        // later renders treat it as unlocked.
        boolean isUnlocked = level.isUnlocked() || AppPrefs.hasPremium();
        if (isUnlocked) {
          if (AppPrefs.hasPremium()) {
            LevelProgressStore.getInstance().hideLevel(level.getFileName());
          }
          // Posted sticky, so a subscriber that registers after this click still receives the
          // event.
          EventBus.getDefault().postSticky(new LevelUnlockedEvent(level));
        } else if ("v".equals(level.getUnlockType())) {
          EventBus.getDefault().postSticky(new UnlockAdsRequest(level));
        } else if ("p".equals(level.getUnlockType())) {
          EventBus.getDefault().postSticky(new ShowPremiumDialogEvent());
        }
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    EventBus.getDefault().unregister(this);
    super.onDetachedFromWindow();
  }

  @Subscribe
  public void onEvent(LevelsRestoredEvent e) {
    if (level != null) {
      updatePreview(level, forced, position);
    }
  }

  @Subscribe
  public void onEvent(LevelRewardEvent event) {
    // Reacts only when the reward is for this tile's level, compared with Level.equals.
    if (level != null && level.equals(event.getLevel())) {
      updatePreview(level, forced, position);
    }
  }

}
