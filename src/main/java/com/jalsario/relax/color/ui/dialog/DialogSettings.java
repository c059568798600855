/*
 * Shows a full-screen settings dialog. Its three switches write music, sound and notification
 * choices straight to AppPrefs, and its rows open a feedback mail, the policy pages, an in-app
 * review or a content refresh. The constructor inflates the layout, binds the views, seeds each
 * switch from AppPrefs before attaching its listener, and registers on the default EventBus.
 * onDetachedFromWindow undoes that registration and drops the activity. The refreshRequested flag
 * links onRefreshClick, which sets it, to onUpdateDataEvent, which clears it, so a refresh is
 * requested once until an UpdateDataEvent arrives.
 */
package com.jalsario.relax.color.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;

import base.BaseDialog;

import events.UpdateDataEvent;

import app.AppPrefs;
import app.SoundManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogSettings extends BaseDialog {


    @BindView(R.id.musicLayout)
    View musicLayout;

    @BindView(R.id.soundsLayout)
    View soundsLayout;

    @BindView(R.id.notificationsLayout)
    View notificationsLayout;

    @BindView(R.id.consumePurchases)
    Button consumeBtn;

    @BindView(R.id.musicSwitch)
    SwitchCompat musicSwitch;

    @BindView(R.id.soundSwitch)
    SwitchCompat soundSwitch;

    @BindView(R.id.notificationsSwitch)
    SwitchCompat notificationsSwitch;

    /**
     * Kept because launchReviewFlow needs an Activity rather than the dialog's context; it is
     * nulled on detach, so the review callback checks it before use.
     */
    private Activity activity;


    public DialogSettings(Activity activity) {
        super(activity, R.style.AppTheme);

        this.activity = activity;

        setContentView(R.layout.fragment_settings);
        ButterKnife.bind(this);

        // setChecked runs before the listener is attached, so seeding a switch from stored prefs
        // does not fire its handler and restart or stop music.
        musicSwitch.setChecked(AppPrefs.isMusicEnabled());
        musicSwitch.setOnCheckedChangeListener((c, checked) -> onMusicSwitchChanged(c, checked));
        soundSwitch.setChecked(AppPrefs.isSoundEnabled());
        soundSwitch.setOnCheckedChangeListener((c, checked) -> onSoundSwitchChanged(c, checked));

        notificationsSwitch.setChecked(AppPrefs.isNotificationsEnabled());
        notificationsSwitch.setOnCheckedChangeListener((c, checked) -> onNotificationsSwitchChanged(c, checked));


        // Greenrobot EventBus throws if a subscriber is registered twice, so registration is
        // guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Tries the market: scheme first and falls back to the https store page for the same package
     * name when no app handles it; if neither resolves, nothing happens.
     */
    private void openStore() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
            } catch (ActivityNotFoundException anfe2) {
                // don't inform the user, just fail silently
            }
        }
    }

    /**
     * Saves the choice and then plays or stops music. When enabling while AppPrefs finds no
     * playable id among SoundManager's available ids, setTrackPlayed(0, true) is called first,
     * before playRandomMusic(-1).
     */
    private static void onMusicSwitchChanged(CompoundButton button, boolean isMusicEnabled) {
        AppPrefs.setMusicEnabled(isMusicEnabled);
        if (isMusicEnabled && AppPrefs.filterPlayableTrackIds(SoundManager.getAvailableSoundIds()).isEmpty()) {
            AppPrefs.setTrackPlayed(0, true);
        }
        if (isMusicEnabled) {
            SoundManager.playRandomMusic(-1);
        } else {
            SoundManager.stopMusic();
        }
    }

    /**
     * The same value goes to both setSoundEnabled and setSelectSettings.
     */
    private static void onSoundSwitchChanged(CompoundButton button, boolean isSoundEnabled) {
       AppPrefs.setSoundEnabled(isSoundEnabled);
       AppPrefs.setSelectSettings(isSoundEnabled);
    }

    private static void onNotificationsSwitchChanged(CompoundButton button, boolean isNotificationsEnabled) {
       AppPrefs.setNotificationsEnabled(isNotificationsEnabled);
    }

    @OnClick(R.id.backBtn)
    void onBackClick() {
        dismiss();
    }

    /**
     * Unregisters so the bus stops holding this dialog, and clears the activity;
     * onReviewInfoReceived tolerates the null.
     */
    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        activity = null;
        super.onDetachedFromWindow();
    }

    /**
     * False in a new dialog; true from a refresh tap until an UpdateDataEvent is received.
     */
    private boolean refreshRequested;
    @OnClick(R.id.feedbackLayout)
    void onFeedbackClick() {
        // ACTION_SENDTO with a mailto: data URI limits the chooser to mail apps. The subject gains
        // a trailing "+" when hasPremium() is true, and the body lists brand, model, SDK level and
        // the push token, or nothing after "Token: " when the token is null.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Jigsaw Relax, version - 1.0.4" + (AppPrefs.hasPremium() ? "+" : ""));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n" +
                "--------------------------------------" +
                "\nManufacturer: " +
                Build.BRAND +
                "\nDevice: " +
                Build.MODEL +
                "\nAndroid Version Code: " +
                Build.VERSION.SDK_INT +
                "\nToken: " +
                (AppPrefs.getPushToken() != null ? AppPrefs.getPushToken() : ""));

        if (getContext() != null) {
            getContext().startActivity(Intent.createChooser(emailIntent, getContext().getString(R.string.contact_us_share_title)));
        }
    }

    @OnClick(R.id.privacyLayout)
    void onPrivacyClick() {
        // ActivityNotFoundException is swallowed, so a device that cannot open the page leaves the
        // dialog unchanged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/privacy-policy"));
            if (getContext() != null) {
                getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.choose_one)));
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.termsLayout)
    void onTermsClick() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/terms-of-service-2"));
            if (getContext() != null) {
                getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.choose_one)));
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.rateRoot)
    void onRateClick() {
        // The in-app review is requested only until one request has succeeded, because
        // onReviewInfoReceived then sets the flag. After that, and whenever the request fails, the
        // store page opens instead.
        if (!AppPrefs.isNativeRateUseRequested()) {
            ReviewManager manager = ReviewManagerFactory.create(App.getInstance());
            manager.requestReviewFlow().addOnCompleteListener(task -> onReviewInfoReceived(manager, task));
        } else {
            openStore();
        }
    }

    /**
     * First tap: the flag is false, so it becomes true, the index download starts and
     * update_request_sent is shown. A second tap before any UpdateDataEvent only shows
     * update_request_already_sent.
     */
    @OnClick(R.id.refreshRoot)
    void onRefreshClick() {
        int message;
        if (refreshRequested) {
            message = R.string.update_request_already_sent;
        } else {
            refreshRequested = true;
            AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
            message = R.string.update_request_sent;
        }
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onUpdateDataEvent(UpdateDataEvent event) {
        refreshRequested = false;
    }

    /**
     * The flag is stored before launching, so later taps go to the store even when the dialog has
     * already detached and the launch is skipped.
     */
    private void onReviewInfoReceived(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {

            AppPrefs.setNativeRateUseRequested(true);

            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();

            // Launch the in-app review flow
            if (activity != null) {
                manager.launchReviewFlow(activity, reviewInfo);
            }

        } else {
            openStore();
        }
    }

}
