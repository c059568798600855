package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.AppPrefs;
import events.PurchaseErrorEvent;
import events.ShowPremiumDialogEvent;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {

    private int purchaseErrors;

    @Subscribe
    public void onPurchaseError(PurchaseErrorEvent event) {
        purchaseErrors++;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void subscribingReachesBillingAndNothingBecomesPremium() {
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ShowPremiumDialogEvent());
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium instanceof PremiumDialog);

        premium.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, purchaseErrors);
        assertFalse(AppPrefs.hasPremium());
        assertTrue(premium.isShowing());
    }
}
