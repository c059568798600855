/*
 * Shows a level tile in the same layout as PreviewView, with the same images, unlock badge and
 * new-today dot but without the progress row. updatePreview is the single rendering path.
 * setLevel, window attach and two EventBus events call it again with the stored values. A click,
 * locked for one second against repeats, marks the level as seen and posts a sticky
 * LevelSelectedEvent. The view stays registered on the default EventBus only while attached.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.Picasso;

import app.AppPrefs;
import app.ImageLoader;
import app.ScreenDensity;
import app.progress.LevelProgressStore;

import events.LevelRewardEvent;
import events.LevelSelectedEvent;
import events.LevelsRestoredEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SimilarPreviewView extends FrameLayout {

  @BindView(R.id.imageViewBackground)
  ShapeableImageView imageViewBackground;
  @BindView(R.id.imageViewForeground)
  ShapeableImageView imageViewForeground;
  @BindView(R.id.newIndicator)
  View newIndicator;
  @BindView(R.id.unlockContainer)
  ViewGroup unlockContainer;
  @BindView(R.id.unlockPremium)
  ImageView unlockPremium;
  @BindView(R.id.unlockAdsCount)
  TextView unlockAdsCount;

  /**
   * Stored so EventBus handlers and attach can redraw the same tile; forced and position only go
   * back into updatePreview.
   */
  private Level level;
  private boolean forced;
  private int position;
  private boolean clickLocked;

  public SimilarPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Inflates item_preview, the layout PreviewView uses; this view binds only six of its views.
    inflate(getContext(), R.layout.item_preview, this);
    ButterKnife.bind(this);
  }

  private void clearClickLock() {
    clickLocked = false;
  }

  public void setLevel(Level level, int position) {
    updatePreview(level, false, position);
  }

  /**
   * Clears both images and cancels any pending foreground load first, so a reused tile never shows
   * an old picture.
   */
  public void updatePreview(Level level, boolean forced, int position) {
    this.level = level;
    this.forced = forced;
    this.position = position;

    Picasso.get().cancelRequest(imageViewForeground);
    imageViewBackground.setImageBitmap(null);
    imageViewForeground.setImageBitmap(null);

    if (level != null) {
      imageViewBackground.setImageBitmap(ImageLoader.createBitmapFromPixels(level.getPlaceholder()));

      // Premium, a hidden mark or a finished level counts as unlocked; a level with an empty
      // unlock type is unlocked in any case.
      boolean isUnlockedForReview = AppPrefs.hasPremium()
          || LevelProgressStore.getInstance().isLevelHidden(level.getFileName()) || LevelProgressStore.getInstance().isLevelFinished(level);
      if (TextUtils.isEmpty(level.getUnlockType()) || isUnlockedForReview) {
        // Changes the shared Level object; this method never sets it back to locked.
        level.setUnlocked(true);
      }
      setVisibility(View.VISIBLE);
      ImageLoader.loadPreviewConfigured(level.getFileName() + "." + ScreenDensity.currentScale(getContext()) + level.getFileExtension(), imageViewForeground, null);
      // Type "v" shows the remaining ad count and "p" shows the premium icon; other types show
      // only the container.
      if (!level.isUnlocked()) {
        unlockContainer.setVisibility(TextUtils.isEmpty(level.getUnlockType()) ? View.GONE : View.VISIBLE);
        unlockAdsCount.setVisibility("v".equals(level.getUnlockType()) ? View.VISIBLE : View.GONE);
        unlockPremium.setVisibility("p".equals(level.getUnlockType()) ? View.VISIBLE : View.GONE);
        unlockAdsCount.setText(String.valueOf(LevelProgressStore.getInstance().getWatchAdsLeft(level)));
      } else {
        unlockContainer.setVisibility(View.GONE);
        unlockPremium.setVisibility(View.GONE);
      }

      // INVISIBLE after the level has been opened keeps the dot's space; GONE means the level is
      // not new today.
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
      // With a null level the tile keeps its space but shows nothing.
      setVisibility(View.INVISIBLE);
    }
  }

  public Level getLevel() {
    return level;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (level != null) {
      updatePreview(level, forced, position);
    }
    EventBus.getDefault().register(this);
  }

  @OnClick(R.id.clickArea)
  public void onClick() {
    // Unlike PreviewView, the click does not look at the unlock state or the finished state; every
    // unlocked or locked level is selected the same way.
    if (level != null && !clickLocked) {
      clickLocked = true;
      // Repeat clicks within the next 1000 ms are ignored.
      postDelayed(this::clearClickLock, 1000);

      // The new-today dot is not hidden here; it changes at the next render.
      LevelProgressStore.getInstance().markNewTodayClicked(level.getFileName());
      // Sticky, so MainActivity, stopped while the game is in front, still gets the selection
      // when it registers again.
      EventBus.getDefault().postSticky(new LevelSelectedEvent(level));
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
    // Only a reward for this tile's level triggers a redraw.
    if (level != null && level.equals(event.getLevel())) {
      updatePreview(level, forced, position);
    }
  }

}
