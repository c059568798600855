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

import adapters.MyColoringsPagerAdapter;

import transformers.PagerTransformer;

import org.greenrobot.eventbus.ThreadMode;

import app.LevelSorter;
import app.SoundManager;

import zf.c_2;
import zf.m_2;

/**
 * Shows the player's colorings in three tabs (progress, finished, liked), loaded on a background
 * thread.
 */
public class MyColoringFragment extends Fragment {

    @BindView
    ViewPager mainViewPager;
    @BindView
    ImageView background;
    @BindView
    TabLayout tabLayout;
    @BindView
    View loadingProgressBar;
    private Thread loaderThread;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c_2.c().q(this);
    }

    @Override
    public void z0() {
        c_2.c().t(this);

        // Interrupting does not stop a callback that is already posted. showColorings therefore
        // returns early when b0() is false.
        if (loaderThread != null) {
            loaderThread.interrupt();
            loaderThread = null;
        }

        mainViewPager.g();
        super.z0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coloring, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void M0() {
        // Reloads the colorings on every M0 call once the pager is bound.
        super.M0();
        if (mainViewPager != null) {
            loadColorings();
        }
    }

    @Override
    public void H0() {
        tabLayout.n();
        super.H0();
    }

    @OnClick
    void oneSettingsClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
        c_2.c().l(new SettingsOpenEvent());
    }

    /**
     * Runs on the main thread because loadColorings touches the progress bar view.
     */
    @m_2(threadMode = ThreadMode.MAIN)
    public void onLikeChangedEvent(LikeChangedEvent event) {
        loadColorings();
    }

    @m_2
    public void onLevelDeletedEvent(LevelDeletedEvent event) {
        // Deletion events without a level are ignored.
        if (event.getLevel() != null) {
            loadColorings();
        }
    }

    private void loadColorings() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // LevelSorter runs as a thread, and its callback arrives on that thread, not the main one.
        loaderThread = new LevelSorter((progress, finished, liked) -> postColoringsToMainThread(progress, finished, liked));
        loaderThread.start();
    }

    private void postColoringsToMainThread(List progress, List finished, List liked) {
        // Views may only be touched on the main thread, so the results are posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> showColorings(progress, finished, liked));
    }

    private void showColorings(List progress, List finished, List liked) {
        if (!b0()) {
            return;
        }

        mainViewPager.g();

        loadingProgressBar.setVisibility(View.GONE);
        MyColoringsPagerAdapter pageAdapter = new MyColoringsPagerAdapter(progress, finished, liked);
        mainViewPager.setAdapter(pageAdapter);
        // With autoRefresh set to false, the tabs are not rebuilt when the adapter changes. The
        // custom tab views set below stay until the next showColorings call.
        tabLayout.setupWithViewPager(mainViewPager, false);
        tabLayout.setTabRippleColor(null);

        // Indexes 0 to 2 assume the adapter yields exactly three pages, in the order progress,
        // finished, liked.
        tabLayout.x(0).n(R.layout.my_colorings_progress);
        tabLayout.x(1).n(R.layout.my_colorings_finished);
        tabLayout.x(2).n(R.layout.my_colorings_likes);

        mainViewPager.setPageTransformer(true, new PagerTransformer());
        // A page-change listener is added on every showColorings call. It plays a sound on each
        // page change.
        mainViewPager.c(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void c(int position) {
                super.c(position);
                SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            }
        });
    }
}
