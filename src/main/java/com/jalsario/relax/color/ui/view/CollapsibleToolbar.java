/*
 * Drives a MotionLayout transition from the scroll of its parent AppBarLayout: the collapse offset
 * becomes the motion progress. It subscribes to offset changes only while attached, and only when
 * its direct parent is an AppBarLayout.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {

  public CollapsibleToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (appBarLayout == null) {
      return;
    }

    // The offset runs from 0 when fully expanded down to minus the total scroll range when
    // collapsed, giving progress from 0 to 1; for example, offset -150 with a range of 300 gives
    // 0.5.
    float progress = (float) -verticalOffset / appBarLayout.getTotalScrollRange();
    setProgress(progress);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewParent parent = getParent();
    if (parent instanceof AppBarLayout) {
      ((AppBarLayout) parent).addOnOffsetChangedListener(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The parent is read again on detach rather than stored, so the listener comes off the same
    // AppBarLayout it was added to while the view is still attached to it.
    ViewParent parent = getParent();
    if (parent instanceof AppBarLayout) {
      ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
    }
    super.onDetachedFromWindow();
  }

}
