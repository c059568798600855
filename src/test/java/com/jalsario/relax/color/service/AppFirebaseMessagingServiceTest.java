/*
 * Feeds AppFirebaseMessagingService a data message carrying addGems and checks that the hint count
 * rises by that many.
 */
package com.jalsario.relax.color.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    @Test
    public void aPushRewardAddsThatManyHints() {
        // Compared with the count before, so the starting value does not matter.
        int hintsBefore = AppPrefs.getHintsCount();
        AppFirebaseMessagingService service =
                Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // Data messages arrive with this action and carry their payload as string extras, so "5"
        // is passed as text.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("addGems", "5");

        service.handleIntent(message);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(hintsBefore + 5, AppPrefs.getHintsCount());
    }
}
