package com.jalsario.relax.color;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.downloader.PRDownloader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalsario.relax.color.api.ApiService;
import com.jalsario.relax.color.api.ServiceGenerator;

import ads.AdAvailability;
import ads.AdManager;
import app.ActivityTracker;
import app.RemoteConfig;
import payments.Billing;
import prefs.Preferences;
import prefs.PreferencesBuilder;

/**
 * The application: holds the process-wide preferences, analytics, billing and API service, and
 * starts the ad layer and remote config once the first screen asks for them.
 */
public class App extends Application {

    private static final String TOKEN_KEY = "api_token";

    /** Set by LoadingActivity; JigsawGameActivity restarts the process while it is false. */
    public static boolean enabled = false;

    private static App instance;
    private static FirebaseAnalytics analytics;

    private Preferences prefs;
    private Billing billing;
    private boolean lowMemoryDevice;
    private boolean servicesStarted;
    private ApiService apiService;

    public static App getInstance() {
        return instance;
    }

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened here on the main thread: the builder refuses other threads, and receivers and
        // background tasks read the preferences later.
        prefs = new PreferencesBuilder(this).open();
        ActivityTracker.register(this);
        analytics = FirebaseAnalytics.getInstance(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        lowMemoryDevice = activityManager.isLowRamDevice();
        billing = new Billing(this);
        PRDownloader.initialize(this);
    }

    /**
     * Starts the ad layer and the remote config fetch. LoadingActivity may run more than once,
     * so only the first call starts them.
     */
    public void initServices() {
        if (servicesStarted) {
            return;
        }
        servicesStarted = true;
        AdAvailability.getInstance().initialize(this);
        AdManager.getInstance().loadRewarded();
        RemoteConfig.getInstance();
    }

    public Preferences getPrefs() {
        return prefs;
    }

    public Billing getBilling() {
        return billing;
    }

    public boolean isLowMemoryDevice() {
        return lowMemoryDevice;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The API service, carrying the saved token. Called from background threads too. */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = ServiceGenerator.createService(ApiService.class, prefs.getString(TOKEN_KEY, null));
        }
        return apiService;
    }

    /** Saves the token and rebuilds the service so later requests carry it. */
    public synchronized void saveToken(String token) {
        // A sync reply without a token keeps the one already saved.
        if (token == null) {
            return;
        }
        prefs.edit().putString(TOKEN_KEY, token).apply();
        apiService = ServiceGenerator.createService(ApiService.class, token);
    }
}
