/*
 * Shows four tabs and reports tab changes to one listener. selectedTab is the shared state.
 * dispatchTabChange calls the listener method for the new index with the old and new index, then
 * stores the new one. Clicks and setSelectedTab dispatch only when the index changes. selectTab
 * always dispatches and redraws without animation. Setting a new listener re-sends the current tab
 * to it at once. The view registers on the default EventBus while attached.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;

import events.UpdateDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.SoundManager;
import app.SoundManager.SoundEffect;

public class TabLayout extends FrameLayout {

  /**
   * List order fixes the indexes: tab1 to tab4 are indexes 0 to 3.
   */
  @BindViews({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
  List<TabView> tabs;

  private int selectedTab = 0;
  private OnTabSelectedListener listener;

  public TabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.view_tabs, this);
    ButterKnife.bind(this);

    // title and the two icon drawables of each tab
    tabs.get(0).setContent(R.string.gallery, R.drawable.tab_gallery_selected, R.drawable.tab_gallery);
    tabs.get(1).setContent(R.string.categories, R.drawable.tab_categories_selected, R.drawable.tab_categories);
    tabs.get(2).setContent(R.string.daily, R.drawable.tab_daily_selected, R.drawable.tab_daily);
    tabs.get(3).setContent(R.string.my_painting, R.drawable.tab_my_painting_selected, R.drawable.tab_my_painting);

    // The first draw is not animated and shows tab 0 as selected.
    for (int i = 0; i < tabs.size(); i++) {
      tabs.get(i).setSelectedState(i == selectedTab, false);
    }
  }

  private void dispatchTabChange(int tabIndex) {
    // With no listener the index is still stored, so getCurrentTab stays true.
    if (listener == null) {
      selectedTab = tabIndex;
      return;
    }

    // An index outside 0 to 3 calls no listener method but is still stored.
    switch (tabIndex) {
      case 0:
        listener.onGalleryTabSelected(selectedTab, tabIndex);
        break;
      case 1:
        listener.onCategoriesTabSelected(selectedTab, tabIndex);
        break;
      case 2:
        listener.onDailyTabSelected(selectedTab, tabIndex);
        break;
      case 3:
        listener.onMyPaintingTabSelected(selectedTab, tabIndex);
        break;
    }
    selectedTab = tabIndex;
  }

  public void setSelectedTab(int index) {
    // Skips dispatch for the current index and does not redraw the tabs; callers must update the
    // visuals themselves.
    if (selectedTab == index) {
      return;
    }

    dispatchTabChange(index);
  }

  public void selectTab(int index) {
    dispatchTabChange(index);
    // Redraws without animation after the listener has run.
    updateTabViews(index, false);
  }

  public void updateTabViews(int index, boolean animate) {
    for (int i = 0; i < tabs.size(); i++) {
      TabView view = tabs.get(i);
      if (i == index) {
        // Also stores the index, so redrawing the tabs alone changes what getCurrentTab returns
        // without telling the listener.
        selectedTab = index;
        view.setSelectedState(true, animate);
      } else {
        view.setSelectedState(false, animate);
      }
    }
  }

  public int getCurrentTab() {
    return selectedTab;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Checked first because EventBus throws when the same subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDetachedFromWindow();
  }

  @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
  public void onTabClicked(TabView thisTab) {
    // Every tab is redrawn with animation. The listener runs only when the clicked tab differs
    // from selectedTab.
    for (int i = tabs.size() - 1; i >= 0; i--) {
      TabView tab = tabs.get(i);
      if (thisTab == tab) {
        // Clicking the selected tab again only replays its selected state.
        if (selectedTab != i) {
          dispatchTabChange(i);
        }
        tab.setSelectedState(true, true);
      } else {
        tab.setSelectedState(false, true);
      }
    }

    SoundManager.playSound(SoundEffect.TILE_CONNECT);
  }

  /**
   * Receives the sticky UpdateDataEvent on the main thread but changes nothing.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onUpdateDataEvent(UpdateDataEvent event) {
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    // Setting the same listener again does nothing; a different one, or null, is stored and gets
    // the current tab.
    if (this.listener == listener) {
      return;
    }
    this.listener = listener;
    // Re-sends the current tab, so a new listener receives the same index as both old and new, for
    // example 2 and 2.
    dispatchTabChange(selectedTab);
  }

  /**
   * Each method matches one tab index, 0 to 3, and receives the previous and new index.
   */
  public interface OnTabSelectedListener {
    void onGalleryTabSelected(int oldTab, int newTab);

    void onCategoriesTabSelected(int oldTab, int newTab);

    void onDailyTabSelected(int oldTab, int newTab);

    void onMyPaintingTabSelected(int oldTab, int newTab);
  }

}
