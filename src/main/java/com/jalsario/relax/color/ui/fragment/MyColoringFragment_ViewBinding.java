/*
 * Binds MyColoringFragment's pager, background, tab bar and loading indicator by id and routes
 * clicks on the settings icon to onSettingsClick; ButterKnife.bind in the fragment's onCreateView
 * constructs it. unbind nulls the four fields and detaches the click listener, and throws on a
 * second call because target is already null by then.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyColoringFragment_ViewBinding implements Unbinder {
  private MyColoringFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for the settings
   * icon.
   */
  private View settingsIconView;

  public MyColoringFragment_ViewBinding(final MyColoringFragment target, View source) {
    this.target = target;

    View view;
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", ViewPager.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The loading indicator is bound as a plain View, so only its presence is checked, not its
    // type.
    target.loadingProgressBar = Utils.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    view = Utils.findRequiredView(source, R.id.settingsIcon, "method 'onSettingsClick'");
    settingsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyColoringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.background = null;
    target.tabLayout = null;
    target.loadingProgressBar = null;

    settingsIconView.setOnClickListener(null);
    settingsIconView = null;
  }
}
