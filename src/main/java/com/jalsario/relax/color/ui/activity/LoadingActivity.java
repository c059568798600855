/*
 * Shows the loading screen and opens the main screen once data is ready. The layout is inflated
 * off the main thread on the first resume; the callback then initialises services, registers for a
 * sticky UpdateDataEvent, starts the file index download and sets up the progress bar. When the
 * event arrives, the bar animates to full and its end listener opens MainActivity, which also sets
 * App.enabled. layoutLoaded and dataLoaded decide what each later resume and animation step does.
 */
package com.jalsario.relax.color.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.content.res.ResourcesCompat;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;

import lanvitec.ads.LanviTecManager;

import events.UpdateDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.Analytics;

public class LoadingActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Set once the layout is in place, so later resumes don't inflate it again.
     */
    private boolean layoutLoaded;
    /**
     * Chooses the animation target: 0 before data arrives, 100 after.
     */
    private boolean dataLoaded;

    private ObjectAnimator progressAnimator;

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressAnimator = null;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (layoutLoaded) {
            return;
        }
        // The inflated view has no parent; the callback runs on the main thread.
        new AsyncLayoutInflater(this).inflate(R.layout.activity_loading, null, this::onLayoutInflated);
    }

    private void onLayoutInflated(View view, int resid, ViewGroup parent) {
        // An activity that was left meanwhile is not set up, so nothing registers it on the bus.
        if (isDestroyed()) {
            return;
        }
        layoutLoaded = true;

        App.getInstance().initServices();

        setContentView(view);

        progressBar = view.findViewById(R.id.loadingProgressBar);
        loadingText = view.findViewById(R.id.loadingText);

        if (loadingText != null) {
            Typeface typeface = ResourcesCompat.getFont(LoadingActivity.this, R.font.gagarin_regular);
            loadingText.setTypeface(typeface);
        }

        // The subscriber is sticky, so an UpdateDataEvent posted before this point is still
        // delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AmazonApi.getInstance()
                .downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);

        // If the sticky event was delivered during registration, dataLoaded is already true and
        // this call restarts the animation toward 100.
        animateProgress();

        Intent intent = getIntent();
        if (intent.getBooleanExtra("from_reminder", false)) {
            String reminderName = getIntent().getStringExtra("notification_analytics_name_key");
            if (reminderName != null) {
                Analytics.logEventWithItem(Analytics.Event.NotificationClicked, reminderName);
            }
        }

        LanviTecManager.getInstance().init(App.getInstance());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateDataEvent(UpdateDataEvent event) {
        // Removing the sticky event stops it from reaching a later loading screen.
        EventBus.getDefault().removeStickyEvent(event);
        dataLoaded = true;
        animateProgress();
    }

    private void openMainActivity() {
        App.enabled = true;
        Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
        // Extras such as the reminder flags are passed on to the main screen.
        intent.putExtras(getIntent());
        startActivity(intent);
        LoadingActivity.this.finish();
    }

    /**
     * With no progress bar, the main screen opens at once. Duration is 20 ms per percent, so 100
     * takes 2000 ms and 0 ends at once without opening anything.
     */
    private void animateProgress() {
        if (progressBar == null) {
            openMainActivity();
            return;
        }

        int toProgress = dataLoaded ? 100 : 0;
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress",
                toProgress);
        progressAnimator.setDuration(toProgress * 20);

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel() on a running animator also triggers onAnimationEnd, so the full-bar
                // check keeps a cancelled or zero-target run from opening the main screen.
                if (progressBar != null && progressBar.getProgress() == progressBar.getMax()) {
                    openMainActivity();
                }
            }
        });
        progressAnimator.start();
    }
}
