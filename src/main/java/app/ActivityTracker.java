/*
 * Counts resumed activities through lifecycle callbacks and uses the counts to run app-wide side
 * effects. Each resume increments two counters and each pause decrements them, but visibleCount
 * skips AdActivity and LoadingActivity. When a counted activity stops while no counted activity is
 * resumed, music stops, notification prefs are reset and a reminder is scheduled. If nothing at
 * all is resumed on a low-memory device, a sync is also forced.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.ui.activity.LoadingActivity;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	private static ActivityTracker instance;

	private int visibleCount = 0;
	private int resumedCount = 0;

	private ActivityTracker() {
	}

	public static ActivityTracker getInstance() {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	/**
	 * Callbacks are registered only when no instance exists yet, so register must run before any
	 * getInstance call or the tracker never receives events.
	 */
	public static void register(Application application) {
		if (instance == null) {
			instance = new ActivityTracker();
			application.registerActivityLifecycleCallbacks(instance);
		}
	}

	public int getVisibleCount() {
		return visibleCount;
	}


	@Override
	public void onActivityResumed(Activity activity) {
		++resumedCount;
		if (!(activity instanceof AdActivity) && !(activity instanceof LoadingActivity)) {
			++visibleCount;
			// This runs on every counted resume, including a switch from one counted activity to
			// another.
			SoundManager.playRandomMusic(-1);
		}
	}


	@Override
	public void onActivityPaused(Activity activity) {
		// Every activity changes resumedCount, so ad and loading screens keep it above zero while
		// they are in front.
		--resumedCount;
		if (!(activity instanceof AdActivity) && !(activity instanceof LoadingActivity)) {
			--visibleCount;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (!(activity instanceof AdActivity) && !(activity instanceof LoadingActivity)) {
			// A stopping activity is normally preceded by the next activity's resume, so the count
			// is zero only when no counted activity took its place.
			if (visibleCount <= 0) {
				SoundManager.stopMusic();
				AppPrefs.setNotificationCount(0);
				AppPrefs.setNotificationDaysLeft(4);
				NotificationScheduler.scheduleReminder();
			}

			if (resumedCount <= 0 && App.getInstance().isLowMemoryDevice()) {
				SyncDataAsyncTask.forceSync();
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
