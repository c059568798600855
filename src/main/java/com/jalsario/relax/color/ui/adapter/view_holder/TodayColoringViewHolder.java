/*
 * Shows the daily coloring level row. bind stores the DailyLevel, draws its level preview and
 * writes the day number and today's date in the device's medium date format. It also shows the
 * rippling click area and hides the unlock button and the no-ripple area. Tapping any of those
 * three views marks the level hidden in LevelProgressStore and then passes the tap on to the
 * preview.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.DailyLevel;
import com.jalsario.relax.color.ui.view.PreviewView;

import app.progress.LevelProgressStore;

import java.text.DateFormat;
import java.util.Date;

public class TodayColoringViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.previewView)
  public PreviewView previewView;

  @BindView(R.id.day)
  public TextView day;
  @BindView(R.id.dateTextView)
  public TextView dateTextView;
  @BindView(R.id.unlockButton)
  public View unlockButton;
  @BindView(R.id.dailyClickArea)
  View dailyClickArea;
  @BindView(R.id.dailyClickAreaNoRipple)
  View dailyClickAreaNoRipple;

  /**
   * Kept from the last bind so the click handler knows which level to act on.
   */
  private DailyLevel dailyLevel;

  public TodayColoringViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  public void bind(DailyLevel dailyLevel) {
    this.dailyLevel = dailyLevel;

    previewView.updatePreview(dailyLevel.getLevel(), true, getAdapterPosition());
    // The number is converted to a String first, since setText with an int would look it up as a
    // string resource id.
    day.setText("" + dailyLevel.getDay());

    DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(itemView.getContext());
    // The date is the current date at bind time, not a date taken from dailyLevel.
    dateTextView.setText(dateFormat.format(new Date()));

    unlockButton.setVisibility(View.GONE);
    dailyClickArea.setVisibility(View.VISIBLE);
    dailyClickAreaNoRipple.setVisibility(View.GONE);
  }

  @OnClick({R.id.unlockButton, R.id.dailyClickArea, R.id.dailyClickAreaNoRipple})
  public void onUnlockButton() {
    // Taps before the first bind do nothing, because there is no level to act on yet.
    if (dailyLevel == null) {
      return;
    }
    // The level is marked hidden before the preview handles the tap.
    LevelProgressStore.getInstance().hideLevel(dailyLevel.getLevel().getFileName());
    previewView.onClick();
  }
}
