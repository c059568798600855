/*
 * Credits hint rewards delivered by push messages and stores the push token. Each token arrives in
 * onNewToken and is saved through AppPrefs on the main thread. An incoming intent is first handed
 * to the superclass; when it is a receive action with a String "addGems" extra, the parsed number
 * is posted to the main thread. There it is added to the hint count, broadcast to ServiceReceiver
 * while an activity is visible, and logged. A missing or unparseable value becomes 0 and changes
 * nothing.
 */
package com.jalsario.relax.color.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalsario.relax.color.receiver.ServiceReceiver;

import app.ActivityTracker;
import app.Analytics;
import app.AppPrefs;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private void addGemsOnMainThread(int gems) {
        new Handler(getMainLooper()).post(() -> addGems(gems));
    }

    /**
     * Zero is a no-op, but any other value is applied, negatives included. For example, "addGems"
     * = "5" adds 5 hints, sends a broadcast with gems_extra 5 if a screen is visible, and logs
     * PushRewardAdded.
     */
    private void addGems(int gems) {
        boolean updated = false;
        if (gems != 0) {
            AppPrefs.addHints(gems);
            updated = true;
        }

        if (updated) {
            if (ActivityTracker.getInstance().getVisibleCount() > 0) {
                Intent addGemsIntent = new Intent(getApplicationContext(), ServiceReceiver.class);
                addGemsIntent.putExtra("gems_extra", gems);
                sendBroadcast(addGemsIntent);
            }

            Analytics.logSimpleEvent(Analytics.Event.PushRewardAdded);
        }
    }

    private static void savePushToken(String token) {
        AppPrefs.setPushToken(token);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Posting to the main looper keeps AppPrefs writes on the same thread as the rest of the
        // app's preference access.
        new Handler(getMainLooper()).post(() -> savePushToken(token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The superclass handles the intent before the gem check, so normal message processing
        // still happens for every intent.
        super.handleIntent(intent);
        String action = intent.getAction();
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        Object gems = extras.get("addGems");
        int gemsValue = 0;
        // Only String values are parsed, so an extra of any other type falls through as 0.
        if (gems instanceof String) {
            try {
                gemsValue = Integer.parseInt(String.valueOf(gems));
            } catch (NumberFormatException ignored) {
            }
        }

        addGemsOnMainThread(gemsValue);
    }


}
