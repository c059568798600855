/*
 * Runs in-app purchasing for activities that extend this class. It opens a billing connection on
 * create, asks for owned purchases and prices of every listed SKU, and closes the connection on
 * destroy. Purchase results arrive through onPurchase and the inventory through onInventory. Both
 * consume hint, bucket and bundle purchases and add the amounts to stored preferences only after
 * the consume succeeds. Premium state lives in AppPrefs: it is set from premium SKUs and cleared
 * only after a grace period. Purchase requests come in as sticky EventBus events, and premium
 * changes go out as AllImagesUnlockedEvent.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import payments.BillingClientFactory;
import payments.BillingConnection;
import payments.Inventory;
import payments.Purchase;
import payments.PurchaseFlow;
import payments.ResultCallback;
import payments.SkuIds;

import com.facebook.appevents.AppEventsLogger;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.model.ShopItem;

import events.AllImagesUnlockedEvent;
import events.ConsumeAllEvent;
import events.PurchaseErrorEvent;
import events.PurchaseRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.Analytics;
import app.AppPrefs;
import app.InstallInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own purchase callback and inventory listener, so the billing connection reports
 * results straight back to the subclass instance.
 */
public abstract class BillingActivity extends AppCompatActivity implements
        ResultCallback<Purchase>, Inventory.InventoryListener {
    /**
     * SKUs that grant premium, covering the one-time lifetime item and all subscriptions;
     * onPurchase and onInventory test membership here before storing a premium SKU. Double-brace
     * initialization makes this an anonymous HashSet subclass.
     */
    public static final Set<String> PREMIUM_SKUS = new HashSet<String>() {{
        add("premiumversionlifetime");
        add("premiumweekly");
        add("premiumweekly2");
        add("premiummonthly");
        add("premiumyearly");
    }};

    /**
     * Static, so it is shared by every BillingActivity instance in the process; after any
     * inventory result has arrived, later results skip saving prices.
     */
    public static boolean inventoryLoaded = false;

    private final BillingConnection billing;

    public BillingActivity() {
        // Built in the constructor so the final field exists before onCreate uses it; the
        // connection gets this activity and the app-wide billing object.
        billing = BillingClientFactory.create(this, App.getInstance().getBilling());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the connection and creates this activity's purchase flow before asking for
        // inventory; purchases themselves are queued later through whenReady.
        billing.start();
        billing.createPurchaseFlow(this);
        queryInventory();
    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in onCreate before the superclass tears the activity
        // down.
        billing.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the billing connection, which may need it to finish a
        // purchase flow that returned through an activity.
        billing.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        // Any state other than PURCHASED is ignored entirely: no grant, no premium change and no
        // analytics.
        if (Purchase.PurchaseState.PURCHASED != purchase.state) return;

        AppPrefs.markLoginOfferRequested();
        // Premium SKUs are stored at once and views are told to refresh; subscriptions and the
        // lifetime item then match no case in the switch below.
        if (PREMIUM_SKUS.contains(purchase.sku)) {
            AppPrefs.setPremiumSku(purchase.sku);
            EventBus.getDefault().post(new AllImagesUnlockedEvent());
        }

        String purchasedItemName = null;
        AppEventsLogger fbLogger = AppEventsLogger.newLogger(this);
        // Each consumable SKU maps to a grant call and an event name; for example bundle2 consumes
        // the purchase and then adds 80 hints and 40 buckets. Any other SKU leaves
        // purchasedItemName null, so no item event is logged.
        switch (purchase.sku) {
            case "10hints": {
                purchasedItemName = "PurchaseHintsAndroid";
                grantHints(purchase, 10);
                break;
            }
            case "50hints": {
                purchasedItemName = "PurchaseHintsAndroid";
                grantHints(purchase, 50);
                break;
            }
            case "100hints": {
                purchasedItemName = "PurchaseHintsAndroid";
                grantHints(purchase, 100);
                break;
            }
            case "bundle1": {
                purchasedItemName = "PurchaseBundleAndroid";
                grantBundle(purchase, 30, 20);
                break;
            }
            case "bundle2": {
                purchasedItemName = "PurchaseBundleAndroid";
                grantBundle(purchase, 80, 40);
                break;
            }
            case "bundle3": {
                purchasedItemName = "PurchaseBundleAndroid";
                grantBundle(purchase, 150, 100);
                break;
            }
            case "bundle4": {
                purchasedItemName = "PurchaseBundleAndroid";
                grantBundle(purchase, 500, 300);
                break;
            }
            case "20buckets": {
                purchasedItemName = "PurchaseBucketsAndroid";
                grantBuckets(purchase, 20);
                break;
            }
            case "50buckets": {
                purchasedItemName = "PurchaseBucketsAndroid";
                grantBuckets(purchase, 50);
                break;
            }
            case "100buckets": {
                purchasedItemName = "PurchaseBucketsAndroid";
                grantBuckets(purchase, 100);
                break;
            }
            case "300buckets": {
                purchasedItemName = "PurchaseBucketsAndroid";
                grantBuckets(purchase, 300);
                break;
            }
        }

        if (purchasedItemName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("sku", purchase.sku);
            fbLogger.logEvent(purchasedItemName, bundle);
        }

        // The lifetime item logs how many days after install it was bought plus its own event; it
        // is not a subscription, so PurchasesSuccess is also logged for it.
        if ("premiumversionlifetime".equals(purchase.sku)) {
            Analytics.logEventDaysPassed(Analytics.Event.PremiumLifetimePurchaseDay, InstallInfo.getDaysSinceInstall());

            Bundle bundle = new Bundle();
            bundle.putString("sku", purchase.sku);
            fbLogger.logEvent("PurchaseLifetimeAndroid", bundle);
        }

        // Set by any subscription SKU below; it keeps subscriptions out of the generic
        // PurchasesSuccess event, which hints, buckets, bundles, lifetime and unknown SKUs all
        // get.
        boolean isSubscription = false;
        if ("premiummonthly".equals(purchase.sku)) {
            Analytics.logEventDaysPassed(Analytics.Event.MonthsSubscriptionPurchaseDays, InstallInfo.getDaysSinceInstall());
            isSubscription = true;

            Bundle bundle = new Bundle();
            bundle.putString("sku", purchase.sku);
            fbLogger.logEvent("SubscriptionMonthAndroid", bundle);
        }


        if ("premiumyearly".equals(purchase.sku)) {
            Analytics.logEventDaysPassed(Analytics.Event.AnnualSubscriptionPurchaseDays, InstallInfo.getDaysSinceInstall());
            isSubscription = true;

            Bundle bundle = new Bundle();
            bundle.putString("sku", purchase.sku);
            fbLogger.logEvent("SubscriptionYearAndroid", bundle);
        }


        // Both weekly SKUs share the same day-count event and event name.
        if ("premiumweekly".equals(purchase.sku)
                || "premiumweekly2".equals(purchase.sku)) {
            Analytics.logEventDaysPassed(Analytics.Event.WeekSubscriptionPurchaseDays, InstallInfo.getDaysSinceInstall());
            isSubscription = true;

            Bundle bundle = new Bundle();
            bundle.putString("sku", purchase.sku);
            fbLogger.logEvent("SubscriptionWeekAndroid", bundle);
        }

        if (!isSubscription) {
            Analytics.logEventWithItem(Analytics.Event.PurchasesSuccess, purchase.sku);
        }
    }

    /**
     * Consumes the purchase and only on success adds the buckets and asks for a data sync;
     * whenReady defers the work until the connection can hand over a purchase flow. A failed
     * consume grants nothing here; onInventory calls this again for any such purchase the
     * inventory still reports.
     */
    private void grantBuckets(Purchase purchase, int buckets) {
        billing.whenReady(new BillingClientFactory.PurchaseFlowTask() {
            @Override
            public void onReady(PurchaseFlow purchaseFlow) {
                purchaseFlow.consume(purchase.purchaseToken, new ResultCallback<Object>() {
                    @Override
                    public void onPurchase(Object purchase) {
                        Analytics.logSimpleEvent(Analytics.Event.GemsShopPurchaseSuccess);
                        AppPrefs.addBuckets(buckets);
                        SyncDataAsyncTask.syncIfNeeded();
                    }

                    @Override
                    public void onError(int responseCode, Exception earlyException) {
                        // ignore
                    }
                });
            }
        });
    }

    /**
     * Same consume-then-grant sequence as grantBuckets but adds hints, e.g. 50hints adds 50.
     */
    private void grantHints(Purchase purchase, int hints) {
        billing.whenReady(new BillingClientFactory.PurchaseFlowTask() {
            @Override
            public void onReady(PurchaseFlow purchaseFlow) {
                purchaseFlow.consume(purchase.purchaseToken, new ResultCallback<Object>() {
                    @Override
                    public void onPurchase(Object purchase) {
                        Analytics.logSimpleEvent(Analytics.Event.GemsShopPurchaseSuccess);
                        AppPrefs.addHints(hints);
                        SyncDataAsyncTask.syncIfNeeded();
                    }

                    @Override
                    public void onError(int responseCode, Exception earlyException) {
                        // ignore
                    }
                });
            }
        });
    }

    /**
     * Adds both amounts in one success callback, so a bundle never grants hints without buckets;
     * bundle1 gives 30 hints and 20 buckets.
     */
    private void grantBundle(Purchase purchase, int hints, int buckets) {
        billing.whenReady(new BillingClientFactory.PurchaseFlowTask() {
            @Override
            public void onReady(PurchaseFlow purchaseFlow) {
                purchaseFlow.consume(purchase.purchaseToken, new ResultCallback<Object>() {
                    @Override
                    public void onPurchase(Object purchase) {
                        Analytics.logSimpleEvent(Analytics.Event.GemsShopPurchaseSuccess);
                        AppPrefs.addHints(hints);
                        AppPrefs.addBuckets(buckets);
                        SyncDataAsyncTask.syncIfNeeded();
                    }

                    @Override
                    public void onError(int responseCode, Exception earlyException) {
                        // ignore
                    }
                });
            }
        });
    }

    @Override
    public void onError(int responseCode, Exception earlyException) {
        // On any purchase error this posts AllImagesUnlockedEvent and then a PurchaseErrorEvent
        // carrying the exception.
        EventBus.getDefault().post(new AllImagesUnlockedEvent());
        EventBus.getDefault().post(new PurchaseErrorEvent(earlyException));
    }

    public void startPurchase(final String payload, final String sku) {
        // A null SKU is dropped silently; a non-null one is queued until billing is ready, and
        // PurchasesInit is logged only when the flow actually starts.
        if (sku == null) {
            return;
        }
        System.err.println("purchase " + sku + " - " + this);
        billing.whenReady(new BillingClientFactory.PurchaseFlowTask() {
            @Override
            public void onReady(PurchaseFlow purchaseFlow) {
                Analytics.logEventWithItem(Analytics.Event.PurchasesInit, sku);
                purchaseFlow.purchase(payload, sku, null, billing.getPurchaseFlow());
            }
        });
    }

    /**
     * Asks for all owned purchases plus details of each in-app and subscription SKU; the result
     * comes back to onInventory.
     */
    public void queryInventory() {
        Inventory.InventoryQuery query = Inventory.InventoryQuery.create();
        query.loadAllPurchases();
        // inapp
        query.loadSkus("inapp",
                "premiumversionlifetime",
                "10hints",
                "50hints",
                "100hints",
                "bundle1",
                "bundle2",
                "bundle3",
                "bundle4",
                "20buckets",
                "50buckets",
                "100buckets",
                "300buckets");
        // subs
        query.loadSkus("subs",
                "premiumweekly",
                "premiumweekly2",
                "premiummonthly",
                "premiumyearly");

        billing.loadInventory(query, this);
    }

    @Override
    public void onInventory(Inventory.InventoryResult result) {
        // Prices are copied into preferences only on the first inventory result in the process,
        // since inventoryLoaded is static and set at the end of this method.
        if (!inventoryLoaded) {
            for (String sku : SkuIds.ALL_SKUS) {
                AppPrefs.saveSkuPrices(result.get(sku).getSkus());
            }
        }

        // find the purchased premium sku, if any
        String premiumSku = null;
        // If several premium purchases are owned, the last one found wins.
        for (String sku : SkuIds.ALL_SKUS) {
            for (Purchase purchase : result.get(sku).getPurchases()) {
                if (Purchase.PurchaseState.PURCHASED.equals(purchase.state) && PREMIUM_SKUS.contains(purchase.sku)) {
                    premiumSku = purchase.sku;
                }
            }
        }

        // Nothing changes when the found premium SKU equals the stored one, including both being
        // null. A newly found SKU replaces the stored one at once; a missing one starts a grace
        // timer instead.
        if (!Objects.equals(premiumSku, AppPrefs.getPremiumSku())) {
            if (premiumSku != null) {
                AppPrefs.setPremiumSku(premiumSku);
            } else {
                // The start time is recorded once and kept across later calls, so repeated
                // inventory loads measure from the first time premium went missing.
                if (AppPrefs.getPremiumDisableStart() == 0) {
                    AppPrefs.setPremiumDisableStart(System.currentTimeMillis());
                }

                // premium is dropped only after the disable period has passed
                long diff = Math.abs(System.currentTimeMillis() - AppPrefs.getPremiumDisableStart());
                // Math.abs keeps a clock set backwards from giving a negative gap. Example: start
                // 1,000 ms and duration 500 ms; at 1,600 ms diff is 600, so premium is cleared,
                // while at 1,400 ms it stays.
                if (diff > AppPrefs.getPremiumDisableDuration()) {
                    AppPrefs.setPremiumSku(null);
                }
            }

            // premium status changed, update the views
            EventBus.getDefault().post(new AllImagesUnlockedEvent());
        }

        // grant purchased consumable items
        List<Purchase> purchases = result.get("inapp").getPurchases();
        // Each in-app purchase the inventory reports with a consumable SKU is consumed and granted
        // through the same helpers as onPurchase; premium and unknown SKUs match no case.
        for (Purchase purchase : purchases) {
            switch (purchase.sku) {
                case "10hints":
                    grantHints(purchase, 10);
                    break;
                case "50hints":
                    grantHints(purchase, 50);
                    break;
                case "100hints":
                    grantHints(purchase, 100);
                    break;
                case "bundle1":
                    grantBundle(purchase, 30, 20);
                    break;
                case "bundle2":
                    grantBundle(purchase, 80, 40);
                    break;
                case "bundle3":
                    grantBundle(purchase, 150, 100);
                    break;
                case "bundle4":
                    grantBundle(purchase, 500, 300);
                    break;
                case "20buckets":
                    grantBuckets(purchase, 20);
                    break;
                case "50buckets":
                    grantBuckets(purchase, 50);
                    break;
                case "100buckets":
                    grantBuckets(purchase, 100);
                    break;
                case "300buckets":
                    grantBuckets(purchase, 300);
                    break;
            }
        }

        // Set last, so the price block above runs in full on the first result.
        inventoryLoaded = true;
    }

    /**
     * Builds shop rows from stored prices; users without premium see the lifetime item, hint packs
     * and bundles, while bucket packs are shown to everyone. The two numbers after each SKU match
     * what the grant helpers add, e.g. bundle3 with 150 and 100.
     */
    public static List<ShopItem> buildShopItems() {
        List<ShopItem> shopItems = new ArrayList<>();

        if (!AppPrefs.hasPremium()) {
            shopItems.add(new ShopItem("premiumversionlifetime",
                    0, 0, 3,
                    AppPrefs.getSkuPrice("premiumversionlifetime"),
                    R.drawable.bg_button,
                    0,
                    "", R.drawable.ic_arrow_right));

            shopItems.add(new ShopItem("10hints",
                    10, 0, 0,
                    AppPrefs.getSkuPrice("10hints"), R.drawable.bg_button,
                    0, "", R.drawable.ic_arrow_right));

            shopItems.add(new ShopItem("50hints",
                    50, 0, 0,
                    AppPrefs.getSkuPrice("50hints"), R.drawable.bg_button_blue,
                    0, "", R.drawable.ic_arrow_right));

            shopItems.add(new ShopItem("bundle1",
                    30, 20, 2,
                    AppPrefs.getSkuPrice("bundle1"), R.drawable.bg_button_blue,
                    15,
                    App.getInstance().getString(R.string.bundle_name_1), R.drawable.ic_arrow_right));

            shopItems.add(new ShopItem("bundle2",
                    80, 40, 2,
                    AppPrefs.getSkuPrice("bundle2"), R.drawable.bg_button,
                    40,
                    App.getInstance().getString(R.string.bundle_name_2), R.drawable.ic_arrow_premium));

            shopItems.add(new ShopItem("bundle3",
                    150, 100, 2,
                    AppPrefs.getSkuPrice("bundle3"), R.drawable.bg_button_special,
                    55,
                    App.getInstance().getString(R.string.bundle_name_3), R.drawable.ic_arrow_ultra));

            shopItems.add(new ShopItem("bundle4",
                    500, 300, 2,
                    AppPrefs.getSkuPrice("bundle4"), R.drawable.bg_button_super,
                    70,
                    App.getInstance().getString(R.string.bundle_name_4), R.drawable.ic_arrow_right));
        }

        shopItems.add(new ShopItem("20buckets",
                0, 20, 1,
                AppPrefs.getSkuPrice("20buckets"), R.drawable.bg_button_blue,
                0, "", R.drawable.ic_arrow_right));

        shopItems.add(new ShopItem("50buckets",
                0, 50, 1,
                AppPrefs.getSkuPrice("50buckets"), R.drawable.bg_button,
                0, "", R.drawable.ic_arrow_right));

        shopItems.add(new ShopItem("100buckets",
                0, 100, 1,
                AppPrefs.getSkuPrice("100buckets"), R.drawable.bg_button_blue,
                30, "", R.drawable.ic_arrow_right));

        shopItems.add(new ShopItem("300buckets",
                0, 300, 1,
                AppPrefs.getSkuPrice("300buckets"), R.drawable.bg_button,
                50, "", R.drawable.ic_arrow_right));

        return shopItems;
    }

    @Subscribe(sticky = true)
    public void purchase(PurchaseRequest request) {
        // Removing the sticky event first means a request is handled once and not redelivered to
        // the next subscriber that registers.
        EventBus.getDefault().removeStickyEvent(request);

        // A purchase goes ahead only while no price is stored for the lifetime SKU; otherwise
        // PurchasesFailBlocked is logged and the request ends.
        if (!TextUtils.isEmpty(AppPrefs.getSkuPrice("premiumversionlifetime"))) {
            Analytics.logSimpleEvent(Analytics.Event.PurchasesFailBlocked);
            return;
        }

        // Without a connected network the user sees a short toast and no purchase starts.
        if (isNetworkAvailable()) {
            startPurchase(request.getPayload(), request.getSku());
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onConsumeAllEvent(ConsumeAllEvent event) {
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
