/*
 * Binds PreviewView's fields to the views of its inflated layout and sends clicks on the clickArea
 * view to PreviewView.onClick. Every lookup is required, so an id missing from the layout or a
 * view of the wrong type makes the constructor throw. The clickable view is kept in a field only
 * so unbind can remove its listener. unbind clears every bound field and can run only once.
 */
package com.jalsario.relax.color.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalsario.jigsaw.puzzle.relax.R;

public class PreviewView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private PreviewView target;

  private View clickAreaView;

  public PreviewView_ViewBinding(final PreviewView target, View source) {
    this.target = target;

    View view;
    // The target must be a View subclass; each id here must be present in the inflated layout.
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ShapeableImageView.class);
    target.imageViewForeground = Utils.findRequiredViewAsType(source, R.id.imageViewForeground, "field 'imageViewForeground'", ShapeableImageView.class);
    target.newIndicator = Utils.findRequiredView(source, R.id.newIndicator, "field 'newIndicator'");
    target.unlockContainer = Utils.findRequiredViewAsType(source, R.id.unlockContainer, "field 'unlockContainer'", ViewGroup.class);
    target.unlockPremium = Utils.findRequiredViewAsType(source, R.id.unlockPremium, "field 'unlockPremium'", ImageView.class);
    target.unlockAdsCount = Utils.findRequiredViewAsType(source, R.id.unlockAdsCount, "field 'unlockAdsCount'", TextView.class);
    target.progressRoot = Utils.findRequiredViewAsType(source, R.id.progressRoot, "field 'progressRoot'", ViewGroup.class);
    target.doneIcon = Utils.findRequiredView(source, R.id.doneIcon, "field 'doneIcon'");
    // The layout id progressBr is bound to the field named progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBr, "field 'progressBar'", ProgressBar.class);
    // clickArea gets no field on the target; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.clickArea, "method 'onClick'");
    clickAreaView = view;
    // The debouncing listener sits in front of PreviewView's own one-second click lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewView target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBackground = null;
    target.imageViewForeground = null;
    target.newIndicator = null;
    target.unlockContainer = null;
    target.unlockPremium = null;
    target.unlockAdsCount = null;
    target.progressRoot = null;
    target.doneIcon = null;
    target.progressBar = null;

    // Removing the listener stops the view from calling a PreviewView whose fields are now null.
    clickAreaView.setOnClickListener(null);
    clickAreaView = null;
  }
}
