/*
 * Fills the four bound fields of ViewPagerItemMyColorings from the source view. Clicks on the plus
 * button go through a debounced listener to onPlusClick. unbind clears the fields and the
 * listener, and throws if the bindings were already cleared.
 */
package com.jalsario.relax.color.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsario.jigsaw.puzzle.relax.R;

public class ViewPagerItemMyColorings_ViewBinding implements Unbinder {
  private ViewPagerItemMyColorings target;
  /**
   * Kept apart from target.plusButton so the listener can still be removed after the target's
   * field has been nulled.
   */
  private View plusButtonView;

  public ViewPagerItemMyColorings_ViewBinding(final ViewPagerItemMyColorings target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and a missing id throws with a
    // message that names both.
    View view = Utils.findRequiredView(source, R.id.plusButton, "field 'plusButton' and method 'onPlusClick'");
    target.plusButton = view;
    this.plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlusClick();
      }
    });
    // Looked up as a plain View, so no widget type check applies to this container.
    target.noColoringsContainer = Utils.findRequiredView(source, R.id.noColoringsContainer, "field 'noColoringsContainer'");
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    ViewPagerItemMyColorings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.plusButton = null;
    target.noColoringsContainer = null;
    target.lottieAnimationView = null;

    // The listener is removed after the fields are nulled; this works because plusButtonView holds
    // its own reference.
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
  }
}
