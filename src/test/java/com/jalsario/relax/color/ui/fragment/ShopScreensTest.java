/*
 * Puts the shop screens into a running MainActivity: ShopFragmentV2 and ShopFragment in the
 * fragment container, and DialogShop on top. It checks that their buy taps get only as far as a
 * PurchaseErrorEvent, while premium stays off and the hint count does not change. The test
 * registers itself on the default EventBus to count purchase errors and any
 * SubscriberExceptionEvent the bus reports when a handler throws. Each tap idles the looper and
 * the error count is checked after it, so the count rises through 1, 2 and 3 in order.
 */
package com.jalsario.relax.color.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.jalsario.relax.color.ui.dialog.DialogShop;
import com.jalsario.relax.color.ui.dialog.PremiumDialog;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.AppPrefs;
import app.billing.BillingActivity;
import events.BucketsChangedEvent;
import events.HintsChangedEvent;
import events.PurchaseErrorEvent;

/**
 * The shop screens, which nothing in the app opens, shown in the main screen's container and
 * over it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    /**
     * Counts PurchaseErrorEvents across the whole test; each buy tap below must add exactly one.
     */
    private int purchaseErrors;
    /**
     * Stays at zero unless some subscriber throws while handling an event; the viewless shop check
     * relies on this.
     */
    private int handlerErrors;
    private ActivityController<MainActivity> main;

    @Subscribe
    public void onPurchaseError(PurchaseErrorEvent event) {
        purchaseErrors++;
    }

    /** The bus catches what a handler throws and reports it here. */
    @Subscribe
    public void onHandlerError(SubscriberExceptionEvent event) {
        handlerErrors++;
    }

    @Before
    public void setUp() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // A main screen left running would keep hearing the bus in the next test.
        main.pause().stop().destroy();
    }

    /**
     * Replaces whatever the container holds and commits immediately, so the fragment's view exists
     * when this returns; the idle then runs whatever the new screen posts.
     */
    private View open(Fragment shop) {
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, shop).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return shop.getView();
    }

    /**
     * Idling after each tap lets the purchase flow run and its error event be counted before the
     * next assert.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopsListTheirItemsAndPurchasesAnswerUnpaid() {
        // A shop created but not yet given its view still hears the counters change.
        ShopFragmentV2 viewless = new ShopFragmentV2();
        main.get().getSupportFragmentManager().beginTransaction().add(viewless, "viewless")
                .setMaxLifecycle(viewless, Lifecycle.State.CREATED).commitNow();
        // If a handler threw here for lack of a view, the bus would report it as a
        // SubscriberExceptionEvent and raise handlerErrors.
        EventBus.getDefault().post(new HintsChangedEvent(AppPrefs.getHintsCount()));
        EventBus.getDefault().post(new BucketsChangedEvent(AppPrefs.getBucketsCount()));
        assertNull(viewless.getView());
        assertEquals(0, handlerErrors);

        int hints = AppPrefs.getHintsCount();
        View listShop = open(new ShopFragmentV2());
        RecyclerView items = listShop.findViewById(R.id.shopRecyclerView);
        // The list must show one row for each item that buildShopItems returns.
        assertEquals(BillingActivity.buildShopItems().size(), items.getAdapter().getItemCount());
        // At least two rows must be laid out, because rows 1 and 0 are tapped below.
        assertTrue(items.getChildCount() > 1);
        // Tapping row 1 must raise the first purchase error, while row 0 opens the PremiumDialog
        // instead.
        tap(items.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, purchaseErrors);
        tap(items.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        // Closed so that it is not left showing over the screens opened next.
        ShadowDialog.getLatestDialog().dismiss();

        View slotShop = open(new ShopFragment());
        assertEquals(View.VISIBLE, slotShop.findViewById(R.id.premiumContainer).getVisibility());
        // buy2 on the older shop screen must raise the second purchase error.
        tap(slotShop.findViewById(R.id.buy2));
        assertEquals(2, purchaseErrors);

        DialogShop dialogShop = new DialogShop(main.get());
        dialogShop.show();
        RecyclerView dialogItems = dialogShop.findViewById(R.id.shopRecyclerView);
        // The dialog's list is measured and laid out by hand at 720 x 1280, so its rows are bound
        // before one is looked up by position.
        dialogItems.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        dialogItems.layout(0, 0, 720, 1280);
        tap(dialogItems.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(3, purchaseErrors);
        tap(dialogShop.findViewById(R.id.backButton));
        assertFalse(dialogShop.isShowing());
        assertFalse(AppPrefs.hasPremium());
        // The hint count read before any shop opened must be unchanged after all these purchase
        // attempts.
        assertEquals(hints, AppPrefs.getHintsCount());
    }
}
