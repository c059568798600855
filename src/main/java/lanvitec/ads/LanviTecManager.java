/*
 * Fetches a JSON promotion config once, then keeps one interstitial and one rewarded cross-promo
 * app ready. It does this by drawing a random, not-yet-installed candidate listed for this app's
 * package and downloading that candidate's video into the promo directory. init() must run first:
 * it stores the context used by every pick and file check, and when the config arrives it prepares
 * both slots on the main thread. Callers wait for a slot with loadInterstitial or loadRewarded,
 * launch it with showInterstitialAd or showRewardedAd, and must forward onActivityResult. That
 * method reports the outcome, empties the used slot and prepares the next one.
 */
package lanvitec.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.jalsario.lanvitec.activity.InterstitialAdPromoActivity;
import com.jalsario.lanvitec.activity.RewardedAdPromoActivity;
import com.jalsario.lanvitec.model.LanviTec;
import com.jalsario.lanvitec.model.LanviTecApp;
import com.jalsario.lanvitec.model.InterstitialApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.stream.JsonReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the fetched config and at most one ready interstitial and one ready rewarded app. An app
 * counts as ready once its video file is in the promo directory, or, for an interstitial without a
 * short video, once it has a banner.
 */
public class LanviTecManager {

    // The host comes from the "promo.host" setting, so runs and tests can use a local server.
    private static final String HOST = "https://promo-cdn.example";
    private static final String URL = "/lanvitec.json";
    private static final String IMAGE_URL = "/images/";

    /**
     * The system property is read on every call, so a change takes effect for later requests; HOST
     * is used only while the property is unset.
     */
    static String host() {
        return System.getProperty("promo.host", HOST);
    }

    /**
     * Videos, icons and banners are all fetched from this one base, the host followed by
     * "/images/".
     */
    static String imageUrl() {
        return host() + IMAGE_URL;
    }

    /**
     * Created on the first getInstance() call and returned unchanged by every later call.
     */
    private static LanviTecManager instance;

    private LanviTecManager() {
    }

    public static LanviTecManager getInstance() {
        if (instance == null) {
            synchronized (LanviTecManager.class) {
                if (instance == null) {
                    instance = new LanviTecManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set by init() to the application context, so the long-lived singleton holds no Activity;
     * directory and package lookups all go through it.
     */
    private Context context;
    /**
     * Stays null until init() fetches and parses a config; while it is null every pick returns
     * null, so a load reports onFailed() at once.
     */
    private LanviTec promoConfig;
    /**
     * Filled only once its short video is on disk or, without a video, once it has a banner;
     * onActivityResult empties it after a show.
     */
    private LanviTecApp pendingInterstitial;
    private LanviTecApp rewardedApp;
    /**
     * Each flag is true only while that slot's video download runs; a load call in that window
     * just replaces the waiting listener, so the earlier listener is dropped and only the newest
     * one is answered.
     */
    private boolean interstitialLoading;
    private boolean rewardedLoading;

    /**
     * Show callbacks live until onActivityResult finishes them; load listeners live until a
     * prepare answers them, and are then set to null so each is answered once.
     */
    private RewardedCallback rewardedShowCallback;
    private InterstitialCallback interstitialShowCallback;
    private InterstitialLoadListener interstitialListener;
    private RewardedLoadListener rewardedListener;
    /**
     * Used as a percentage by shouldShowInterstitial and set from the config entry of the latest
     * pick.
     */
    private int interstitialChance;

    /*
     * @Init Get cross promo configs
     * */
    public void init(Context context) {
        // Only the application context is kept, so passing an Activity does not keep that screen
        // alive.
        this.context = context.getApplicationContext();

        final Request request = new Request.Builder()
                .url(host() + URL)
                .build();

        // The request runs asynchronously with 40-second connect, write and read timeouts, so
        // init() returns before any config exists; on failure hasConfig() stays false and nothing
        // is retried.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build()
                .newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // The whole body is read into memory before parsing, still on the HTTP
                    // callback thread.
                    final byte[] bytes = response.body().bytes();
                    try {
                        final JsonReader jsonReader = new JsonReader(
                                new InputStreamReader(new ByteArrayInputStream(bytes)));
                        // Parsing happens off the main thread; a malformed body is caught below
                        // and only printed, leaving the earlier state as it was.
                        final LanviTec config = new Gson().fromJson(jsonReader, LanviTec.class);
                        jsonReader.close();
                        // Both slots are prepared as soon as the config arrives, so a listener
                        // already waiting in loadInterstitial or loadRewarded is answered here.
                        // That runs on the main thread, where the loads and listeners run too.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            promoConfig = config;
                            prepareInterstitial();
                            prepareRewarded();
                        });
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public boolean hasConfig() {
        return promoConfig != null;
    }

    public boolean hasInterstitial() {
        return pendingInterstitial != null;
    }

    public boolean hasRewarded() {
        return rewardedApp != null;
    }

    /**
     * Returns the first entry whose id equals packageName, or null when there is no config, no
     * list or no match.
     */
    public LanviTecApp findAppByPackage(String packageName) {
        if (promoConfig == null) {
            return null;
        }
        if (promoConfig.getApps() == null) {
            return null;
        }
        for (final LanviTecApp app : promoConfig.getApps()) {
            if (app != null && app.getId().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Example: with chance 30, nextInt(100) yields 0 to 99 and only 0 to 29 show, so 30 draws in
     * 100; 0 and 100 skip the draw entirely.
     */
    public boolean shouldShowInterstitial() {
        if (pendingInterstitial == null) {
            return false;
        }

        if (interstitialChance == 0) {
            return false;
        }

        if (interstitialChance == 100) {
            return true;
        }

        int rndValue = new Random(System.currentTimeMillis()).nextInt(100);
        return rndValue < interstitialChance;
    }

    /*
     * @Prepare rewarded
     * */
    public void loadRewarded(RewardedLoadListener listener) {
        // A ready app answers at once, and the listener is not stored.
        if (rewardedApp != null) {
            listener.onLoaded();
            return;
        }
        // During a running download the listener only replaces the stored one, and the download's
        // completion answers it; otherwise a fresh pick starts now.
        final boolean isLoading = rewardedLoading;
        this.rewardedListener = listener;
        if (!isLoading) {
            prepareRewarded();
        }
    }

    public void showRewardedAd(Activity activity, RewardedCallback callback) {
        // A failed show leaves the slot untouched; only onActivityResult empties it.
        if (rewardedApp == null) {
            callback.onFailed();
            return;
        }

        // The video must still be on disk. onFailed() runs instead of a launch when the file is
        // missing or the launch throws.
        final File videoFile = new File(PromoUtils.getPromoDir(context), rewardedApp.getVideoLong());
        try {
            if (videoFile.exists()) {
                // The callback is stored before the launch so that onActivityResult can finish it.
                // onShown() runs just before the activity starts.
                this.rewardedShowCallback = callback;
                callback.onShown();
                // onActivityResult matches request code 3597 to route this result to the rewarded
                // callback.
                activity.startActivityForResult(RewardedAdPromoActivity.createIntent(activity,
                        rewardedApp), 3597);
            } else {
                callback.onFailed();
            }
        } catch (final Exception e) {
            callback.onFailed();
        }
    }

    /*
     * @Prepare interstitial
     * */
    public void loadInterstitial(InterstitialLoadListener listener) {
        // Same flow as loadRewarded: a pending interstitial answers at once, and a running
        // download keeps only the newest listener.
        if (pendingInterstitial != null) {
            listener.onLoaded();
            return;
        }
        final boolean isLoading = interstitialLoading;
        this.interstitialListener = listener;
        if (!isLoading) {
            prepareInterstitial();
        }
    }

    public void showInterstitialAd(Activity activity, InterstitialCallback callback) {
        if (pendingInterstitial == null) {
            callback.onFailed();
            return;
        }

        // Either the banner or the short video is enough to show. Unlike the rewarded path, no file
        // is checked here.
        boolean show = pendingInterstitial.getIntImage() != null || pendingInterstitial.getVideoShort() != null;

        try {
            if (show) {
                // A second show before the result arrives overwrites this field, so only the
                // latest callback gets onClosed().
                this.interstitialShowCallback = callback;
                callback.onShown();
                // Request code 3596 routes the result to the interstitial branch of
                // onActivityResult.
                activity.startActivityForResult(InterstitialAdPromoActivity.createIntent(activity,
                        pendingInterstitial), 3596);
            } else {
                callback.onFailed();
            }
        } catch (final Exception e) {
            callback.onFailed();
        }
    }

    /**
     * Returns the entry's chance paired with a randomly drawn app from the interstitial list keyed
     * by this app's package name. Returns null when any level of the config is missing or every
     * candidate is null, unmatched or installed.
     */
    private Pair<Integer, LanviTecApp> pickInterstitial() {
        if (promoConfig == null) {
            return null;
        }
        if (promoConfig.getApps() == null) {
            return null;
        }
        if (promoConfig.getInterstitial() == null) {
            return null;
        }

        final InterstitialApp interstitialApp = promoConfig.getInterstitial().get(context.getPackageName());
        if (interstitialApp == null) {
            return null;
        }

        if (interstitialApp.getApps() == null) {
            return null;
        }

        // Candidates are drawn without replacement from a copy, so each is tried once and the
        // config list is never changed. Example: for [a, b, c], if b is drawn and installed, the
        // next draw is from [a, c].
        List<String> availableApps = new ArrayList<>(interstitialApp.getApps());
        final Random random = new Random(System.currentTimeMillis());

        while (availableApps.size() > 0) {
            int index = random.nextInt(availableApps.size());
            String packageName = availableApps.remove(index);

            if (packageName == null) {
                continue;
            }

            // An installed match does not stop the scan, so a later entry with the same id can
            // still be returned.
            for (final LanviTecApp app : promoConfig.getApps()) {
                if (app == null) {
                    continue;
                }
                // The match uses the id, but the install check uses the package name.
                if (app.getId().equals(packageName) && !PromoUtils.isAppInstalled(context, app.getPackageName())) {
                    // The field is set here and again by prepareInterstitial from the pair's first
                    // value, so both hold the same chance.
                    interstitialChance = interstitialApp.getChance();
                    return new Pair<>(interstitialApp.getChance(), app);
                }
            }
        }

        return null;
    }

    /**
     * This draws the same way as pickInterstitial, but only apps with a long video qualify.
     * An empty list returns null at once.
     */
    private LanviTecApp pickRewardedApp() {
        if (promoConfig == null) {
            return null;
        }
        if (promoConfig.getApps() == null) {
            return null;
        }
        if (promoConfig.getRewarded() == null) {
            return null;
        }

        final List<String> rewardedApps = promoConfig.getRewarded().get(context.getPackageName());
        if (rewardedApps == null) {
            return null;
        }

        if (rewardedApps.isEmpty()) {
            return null;
        }

        List<String> availableApps = new ArrayList<>(rewardedApps);
        final Random random = new Random(System.currentTimeMillis());

        while (availableApps.size() > 0) {
            int index = random.nextInt(availableApps.size());
            String packageName = availableApps.remove(index);

            if (packageName == null) {
                continue;
            }

            for (final LanviTecApp app : promoConfig.getApps()) {
                if (app == null) {
                    continue;
                }
                if (app.getId().equals(packageName) && !PromoUtils.isAppInstalled(context, app.getPackageName())) {
                    // A match without a long video is skipped, and the draw moves on to the next
                    // candidate.
                    if (app.getVideoLong() != null) {
                        return app;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Fills pendingInterstitial. The waiting listener gets onLoaded() when an app is ready, and onFailed() when
     * there is no pick, the download fails or an exception is thrown.
     */
    private void prepareInterstitial() {
        //pick new interstitial
        final Pair<Integer, LanviTecApp> pickedApp = pickInterstitial();
        // A pending interstitial from before is not touched here; only the waiting listener is
        // answered and cleared.
        if (pickedApp == null || pickedApp.first == null || pickedApp.second == null) {
            final InterstitialLoadListener listener = this.interstitialListener;
            if (listener != null) {
                listener.onFailed();
                this.interstitialListener = null;
            }
            return;
        }

        this.interstitialChance = pickedApp.first;

        //new app picked
        if (pickedApp.second.getVideoShort() == null) {
            // Without a short video nothing is downloaded. The app becomes pending only if it has a
            // banner, and the waiting listener is answered either way.
            final InterstitialLoadListener listener = this.interstitialListener;
            // The listener is cleared before it is called, so a load started from inside the
            // callback is stored fresh instead of being wiped afterwards.
            this.interstitialListener = null;
            if (pickedApp.second.getIntImage() != null) {
                pendingInterstitial = pickedApp.second;
                if (listener != null) {
                    listener.onLoaded();
                }
            } else if (listener != null) {
                listener.onFailed();
            }
            return;
        }

        //download video
        final File videoFile = new File(PromoUtils.getPromoDir(context), pickedApp.second.getVideoShort());
        try {
            // A video cached by an earlier pick is reused without downloading it again.
            if (videoFile.exists()) {
                pendingInterstitial = pickedApp.second;
                final InterstitialLoadListener listener = this.interstitialListener;
                if (listener != null) {
                    listener.onLoaded();
                    this.interstitialListener = null;
                }
            } else {
                // Set before the download starts so that loads in the meantime wait on this
                // download; both download callbacks reset it.
                interstitialLoading = true;

                // The file is saved under the video's name in the promo directory, the same path
                // checked above.
                PRDownloader.download(
                        imageUrl() + pickedApp.second.getVideoShort(),
                        PromoUtils.getPromoDir(context).getAbsolutePath(),
                        pickedApp.second.getVideoShort())
                        .build()
                        .start(new OnDownloadListener() {

                            @Override
                            public void onError(Error result) {
                                // The slot stays empty and nothing retries; the next
                                // loadInterstitial call finds the flag cleared and picks again.
                                interstitialLoading = false;
                                if (interstitialListener != null) {
                                    interstitialListener.onFailed();
                                    interstitialListener = null;
                                }
                            }

                            @Override
                            public void onDownloadComplete() {
                                // The slot is filled only after the file is written, just as on
                                // the rewarded path.
                                pendingInterstitial = pickedApp.second;
                                interstitialLoading = false;
                                if (interstitialListener != null) {
                                    interstitialListener.onLoaded();
                                    interstitialListener = null;
                                }
                            }
                        });
            }
        } catch (final Exception e) {
            // An exception while building or starting the download leaves no pending app and
            // clears the flag, so the next load can try again.
            pendingInterstitial = null;
            interstitialLoading = false;
            final InterstitialLoadListener listener = this.interstitialListener;
            if (listener != null) {
                listener.onFailed();
                this.interstitialListener = null;
            }
        }
    }

    /**
     * Mirrors prepareInterstitial, using the long video as the file and rewardedApp as the slot.
     */
    private void prepareRewarded() {
        //pick new app
        final LanviTecApp app = pickRewardedApp();
        // pickRewardedApp already skips apps without a long video; this check also keeps the file
        // name below non-null.
        if (app == null || app.getVideoLong() == null) {
            final RewardedLoadListener listener = this.rewardedListener;
            if (listener != null) {
                listener.onFailed();
                this.rewardedListener = null;
            }
            return;
        }

        //download video
        final File videoFile = new File(PromoUtils.getPromoDir(context), app.getVideoLong());
        try {
            if (videoFile.exists()) {
                rewardedApp = app;
                final RewardedLoadListener listener = this.rewardedListener;
                if (listener != null) {
                    listener.onLoaded();
                    this.rewardedListener = null;
                }
            } else {
                // As with interstitials, loadRewarded calls made during this download only swap
                // the listener.
                rewardedLoading = true;
                PRDownloader.download(
                        imageUrl() + app.getVideoLong(),
                        PromoUtils.getPromoDir(context).getAbsolutePath(),
                        app.getVideoLong())
                        .build()
                        .start(new OnDownloadListener() {

                            @Override
                            public void onError(Error result) {
                                // No rewarded app becomes ready; the next loadRewarded call starts
                                // a new pick.
                                rewardedLoading = false;
                                if (rewardedListener != null) {
                                    rewardedListener.onFailed();
                                    rewardedListener = null;
                                }
                            }

                            @Override
                            public void onDownloadComplete() {
                                // The app becomes ready only after its video is written.
                                rewardedApp = app;
                                rewardedLoading = false;
                                if (rewardedListener != null) {
                                    rewardedListener.onLoaded();
                                    rewardedListener = null;
                                }
                            }
                        });
            }
        } catch (final Exception e) {
            // Any exception leaves the slot empty and clears the flag, so a later load can retry.
            rewardedApp = null;
            rewardedLoading = false;
            final RewardedLoadListener listener = this.rewardedListener;
            if (listener != null) {
                listener.onFailed();
                this.rewardedListener = null;
            }
        }
    }

    /**
     * Only the two request codes used by the show methods are handled, and only while a show
     * callback is stored, so a stray or repeated result does nothing. Rewarded example:
     * RESULT_CANCELED with cancel_reason_key 1 gives onExited() then onClosed(). No data or
     * another reason gives onFailed() then onClosed(). RESULT_OK gives onRewarded() then
     * onClosed().
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3597) {
            if (rewardedShowCallback != null) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (data == null) {
                        rewardedShowCallback.onFailed();
                    } else if (data.getIntExtra("cancel_reason_key", -1) == 1) {
                        rewardedShowCallback.onExited();
                    } else {
                        rewardedShowCallback.onFailed();
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    rewardedShowCallback.onRewarded();
                }
                // onClosed() runs for every result code, after any onFailed(), onExited() or
                // onRewarded().
                rewardedShowCallback.onClosed();
                rewardedShowCallback = null;
                // The shown app is dropped and a new one is prepared at once; with no listener
                // stored, the outcome shows only through hasRewarded().
                rewardedApp = null;
                prepareRewarded();
            }
        }
        if (requestCode == 3596) {
            if (interstitialShowCallback != null) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // For interstitials every cancel counts as a failure; any other result code
                    // gives only onClosed().
                    interstitialShowCallback.onFailed();
                }
                interstitialShowCallback.onClosed();
                interstitialShowCallback = null;
                // The shown interstitial is dropped and the next one is picked and prepared
                // straight away.
                pendingInterstitial = null;
                prepareInterstitial();
            }
        }
    }
}
