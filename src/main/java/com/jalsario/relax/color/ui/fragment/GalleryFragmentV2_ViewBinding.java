/*
 * Binds GalleryFragmentV2's two pagers, tab strip, background image and refresh layout by id, and
 * nulls them once in unbind. It attaches no listeners.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalsario.jigsaw.puzzle.relax.R;

public class GalleryFragmentV2_ViewBinding implements Unbinder {
  private GalleryFragmentV2 target;

  public GalleryFragmentV2_ViewBinding(GalleryFragmentV2 target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the id is missing or the view
    // is of another type, so binding fails before the fragment can use a missing view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GalleryFragmentV2 target = this.target;
    // Fails on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mainViewPager = null;
    target.tabLayout = null;
    target.background = null;
    // After this, the fragment's setSwipeEnabled finds a null refreshLayout and does nothing.
    target.refreshLayout = null;
  }
}
