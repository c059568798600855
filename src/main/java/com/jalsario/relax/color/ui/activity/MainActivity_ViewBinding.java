/*
 * Wires the main activity to its layout by looking up each required view by id and storing it in
 * the activity's fields. It also attaches a click handler on the ad-loading container that
 * forwards to onAdLoadingRootClick. Required lookups fail with an exception naming the field when
 * the id is absent. unbind reverses all of this and may run only once per binding.
 */
package com.jalsario.relax.color.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.view.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View adLoadingRootView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.menuRoot = Utils.findRequiredViewAsType(source, R.id.menuRoot, "field 'menuRoot'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.tutorialHand = Utils.findRequiredViewAsType(source, R.id.tutorialHand, "field 'tutorialHand'", ImageView.class);
    // The view is looked up once and then used both for the typed field and for the click
    // listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.adLoadingRoot, "field 'adLoadingRoot' and method 'onAdLoadingRootClick'");
    target.adLoadingRoot = Utils.castView(view, R.id.adLoadingRoot, "field 'adLoadingRoot'", ViewGroup.class);
    adLoadingRootView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdLoadingRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRoot = null;
    target.tabLayout = null;
    target.background = null;
    target.progressBar = null;
    target.tutorialHand = null;
    target.adLoadingRoot = null;

    // Removes the anonymous listener, which holds a reference to the activity, so the view no
    // longer keeps the activity reachable.
    adLoadingRootView.setOnClickListener(null);
    adLoadingRootView = null;
  }
}
