/*
 * Shows the player's colorings in three pages, in progress, finished and liked, behind a TabLayout
 * over a ViewPager. Each load starts a LevelSorter thread that hands its three lists to a
 * callback; the lists are posted to the main looper and turned into a new ColoringPagerAdapter
 * with custom tab views. Loads run from onResume and on each LikeChangedEvent or LevelDeletedEvent
 * that carries a level, while onPause empties the tab bar. The fragment stays on the EventBus from
 * onAttach to onDestroy.
 */
package com.jalsario.relax.color.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalsario.jigsaw.puzzle.relax.R;

import events.LevelDeletedEvent;
import events.LikeChangedEvent;
import events.SettingsOpenEvent;

import java.util.List;

import app.ui.adapters.ColoringPagerAdapter;

import transformers.PagerTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.LevelSorter;
import app.SoundManager;


public class MyColoringFragment extends Fragment {

    @BindView(R.id.mainViewPager)
    ViewPager mainViewPager;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.loadingProgressBar)
    View loadingProgressBar;
    /**
     * Replaced on each load while an earlier sorter may still be running, and set to null in
     * onDestroy, after which no posted result matches it and nothing is shown.
     */
    private Thread loaderThread;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Interrupting does not stop a callback that is already posted. showColorings therefore
        // returns early when isAdded() is false.
        if (loaderThread != null) {
            loaderThread.interrupt();
            loaderThread = null;
        }

        // Drops the page-selected sound listener that showColorings added.
        mainViewPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coloring, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Reloads the colorings on every onResume call once the pager is bound.
        super.onResume();
        if (mainViewPager != null) {
            loadColorings();
        }
    }

    @Override
    public void onPause() {
        // Emptying the tab bar here leaves no tabs while paused; the reload in onResume rebuilds
        // them through setupWithViewPager.
        tabLayout.removeAllTabs();
        super.onPause();
    }

    @OnClick(R.id.settingsIcon)
    void onSettingsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
        EventBus.getDefault().post(new SettingsOpenEvent());
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where loadColorings can change the
     * progress bar's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeChangedEvent(LikeChangedEvent event) {
        loadColorings();
    }

    @Subscribe
    public void onLevelDeletedEvent(LevelDeletedEvent event) {
        // An event whose level is null triggers no reload.
        if (event.getLevel() != null) {
            loadColorings();
        }
    }

    private void loadColorings() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // The lambda runs on the sorter thread and receives the in-progress, finished and liked
        // lists in that order.
        loaderThread = new LevelSorter((progress, finished, liked) -> postColoringsToMainThread(progress, finished, liked));
        loaderThread.start();
    }

    private void postColoringsToMainThread(List progress, List finished, List liked) {
        // Views may only be touched on the main thread, so the results are posted to the main
        // looper. Only the newest sorter's lists are shown; an older one may finish later.
        Thread sorter = Thread.currentThread();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sorter == loaderThread) {
                showColorings(progress, finished, liked);
            }
        });
    }

    private void showColorings(List progress, List finished, List liked) {
        if (!isAdded()) {
            return;
        }

        // Clearing first keeps each reload from stacking one more sound listener on the pager.
        mainViewPager.clearOnPageChangeListeners();

        loadingProgressBar.setVisibility(View.GONE);
        ColoringPagerAdapter pageAdapter = new ColoringPagerAdapter(progress, finished, liked);
        mainViewPager.setAdapter(pageAdapter);
        // With false the TabLayout does not refresh its tabs on adapter changes; the tabs are
        // rebuilt here on each load instead.
        tabLayout.setupWithViewPager(mainViewPager, false);
        tabLayout.setTabRippleColor(null);

        // Tabs 0, 1 and 2 get the progress, finished and likes layouts, in the same order the
        // lists are passed to ColoringPagerAdapter.
        tabLayout.getTabAt(0).setCustomView(R.layout.my_colorings_progress);
        tabLayout.getTabAt(1).setCustomView(R.layout.my_colorings_finished);
        tabLayout.getTabAt(2).setCustomView(R.layout.my_colorings_likes);

        // true asks the pager to draw pages from last to first while PagerTransformer animates
        // them.
        mainViewPager.setPageTransformer(true, new PagerTransformer());
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            }
        });
    }
}
