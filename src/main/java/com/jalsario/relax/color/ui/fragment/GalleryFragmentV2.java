/*
 * Builds the main gallery screen from two pagers. One is a shuffled promo banner pager, hidden
 * once a login id is stored. The other is a tabbed pager of three category pages whose tab
 * position is remembered between visits. onCreateView creates the categories and adapters before
 * onViewCreated reads them to restore the tab. The static openNewPending flag, set by a sticky
 * OpenNewEvent, sends the pager to the first tab instead. Pull-to-refresh works only while the
 * pager is idle; UpdateDataEvent ends it by reloading every page view under the pager.
 */
package com.jalsario.relax.color.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapters.CategoryPagerAdapter;
import app.ui.adapters.PromoBannerPagerAdapter;

import app.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.model.PromoBanner;
import com.jalsario.relax.color.ui.view.ViewPagerItemGalleryV2;

import events.FacebookLoginEvent;
import events.LevelFinishedEvent;
import events.OpenCategoryEvent;
import events.OpenNewEvent;
import events.UpdateDataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragmentV2 extends Fragment {
  /**
   * Static, so it carries over between fragment instances. onOpenNewEvent sets it and the next
   * onViewCreated consumes it.
   */
  private static boolean openNewPending = false;

  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.mainViewPager) ViewPager mainViewPager;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.background) ImageView background;
  @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

  /**
   * Created in onCreateView. onViewCreated uses its size to bound the stored tab position.
   */
  private List<Category> categories;

  private void setSwipeEnabled(boolean enabled) {
    // Guarded because the field is null whenever the views are not bound.
    if (refreshLayout != null) {
      refreshLayout.setEnabled(enabled);
    }
  }


  /**
   * The three banners, with ids 0 to 2, are shuffled on every call, so their order can change each
   * time the view is created.
   */
  private List<PromoBanner> createPromoBanners() {
    List<PromoBanner> promoBanners = new ArrayList<>();
    promoBanners.add(new PromoBanner(0, "com.jalsario.premium.coloring.book", R.drawable.promo_banner_1));
    promoBanners.add(new PromoBanner(1, "com.jalsario.miastories", R.drawable.promo_banner_2));
    promoBanners.add(new PromoBanner(2, "com.jalsario.relax.color", R.drawable.promo_banner_3));

    Collections.shuffle(promoBanners);
    return promoBanners;
  }

  private static void refreshDataFromServer() {
    AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
  }

  private void showFirstPage() {
    mainViewPager.setCurrentItem(0);
  }

  /**
   * Walks the view tree depth first and refreshes each page view it finds without looking inside
   * it; views that are neither a page view nor a group are skipped.
   */
  private void refreshPagerItems(View rootView) {
    if (rootView instanceof ViewPagerItemGalleryV2) {
      ((ViewPagerItemGalleryV2) rootView).refreshAdapter();
    } else if (rootView instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
        refreshPagerItems(((ViewGroup) rootView).getChildAt(i));
      }
    }
  }

  /**
   * Same walk as refreshPagerItems, but calls reload on each ViewPagerItemGalleryV2 found.
   */
  private void reloadPagerItems(View rootView) {
    if (rootView instanceof ViewPagerItemGalleryV2) {
      ((ViewPagerItemGalleryV2) rootView).reload();
    } else if (rootView instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
        reloadPagerItems(((ViewGroup) rootView).getChildAt(i));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshPagerItems(mainViewPager);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registration must come before the openNewPending check below: an OpenNewEvent already posted
    // as sticky is delivered during register, so the flag is set in time.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }


    mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      // Pull-to-refresh is only allowed while the pager is idle
      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        setSwipeEnabled(state == ViewPager.SCROLL_STATE_IDLE);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Stores each selected page, including the first tab chosen after an OpenNewEvent, so the
        // next visit restores it.
        AppPrefs.setLastTabPosition(position);
      }
    });

    refreshLayout.setOnRefreshListener(GalleryFragmentV2::refreshDataFromServer);

    // A stored position past the three categories falls back to 0; for example, 5 gives 0, while 2
    // is kept.
    int lastTabPosition = AppPrefs.getLastTabPosition();
    if (lastTabPosition >= categories.size()) {
      lastTabPosition = 0;
    }
    if (openNewPending) {
      // The first page is shown after 500 ms, and the flag is cleared at once so the event opens
      // the first tab only once.
      mainViewPager.postDelayed(this::showFirstPage, 500);
      openNewPending = false;
    } else {
      mainViewPager.setCurrentItem(lastTabPosition);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.fragment_gallery_v2, container, false);
    ButterKnife.bind(this, result);

    // The banner pager is hidden, not removed, and still gets its adapter below.
    if (AppPrefs.getLoggedInFacebookId() != null) {
      viewPager.setVisibility(View.GONE);
    }

    viewPager.setAdapter(new PromoBannerPagerAdapter(createPromoBanners()));

    categories = new ArrayList<>();
    // The three categories carry only a title and an empty level list each.
    categories.add(new Category(getString(R.string.new_images), "", null, new ArrayList<>()));
    categories.add(new Category(getString(R.string.popular), "", null, new ArrayList<>()));
    categories.add(new Category(getString(R.string.collections), "", null, new ArrayList<>()));

    CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(getActivity(), categories);
    mainViewPager.setAdapter(pagerAdapter);

    // setupWithViewPager creates the tabs from the adapter, so the custom views must be set after
    // it. getTabAt can return null, and such tabs are skipped.
    tabLayout.setupWithViewPager(mainViewPager);
    tabLayout.setTabRippleColor(null);

    for (int i = 0; i < categories.size(); i++) {
      Category item = categories.get(i);
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(R.layout.button_event_v2);
        tab.setText(item.getTitle());
      }
    }

    return result;
  }

  @Subscribe(sticky = true)
  public void onLevelFinishedEvent(LevelFinishedEvent event) {
    AppPrefs.isRemoveFinishedImages();
  }

  @Subscribe(sticky = true)
  public void onOpenNewEvent(OpenNewEvent event) {
    // Removing the sticky event stops it from reaching later registrations, so each post opens the
    // first tab once.
    EventBus.getDefault().removeStickyEvent(event);
    openNewPending = true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateDataEvent(UpdateDataEvent event) {
    // Reloads page content only for a refresh the user started, then hides the spinner; other
    // updates are ignored here.
    if (refreshLayout.isRefreshing()) {
      reloadPagerItems(mainViewPager);
      refreshLayout.setRefreshing(false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFacebookLoginEvent(FacebookLoginEvent event) {
    // Nothing in this class shows the banner pager again after it is hidden.
    if (AppPrefs.getLoggedInFacebookId() != null) {
      viewPager.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onOpenCategoryEvent(OpenCategoryEvent openCategoryEvent) {
    if (categories != null) {
      // Fails with a NullPointerException once the categories exist
      throw null;
    }
  }
}
