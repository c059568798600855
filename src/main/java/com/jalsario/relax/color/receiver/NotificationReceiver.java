/*
 * Handles a reminder alarm broadcast. The broadcast is dropped when notifications are off, or when
 * its id is below the scheduler's current id, so stale alarms are discarded. Otherwise the
 * receiver builds the reminder and posts it under that id, then schedules the next reminder. When
 * remote config selects reminder version 1, it first raises a counter and schedules the next
 * alarm.
 */
package com.jalsario.relax.color.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsario.relax.color.App;

import app.AppPrefs;
import app.NotificationScheduler;
import app.RemoteConfig;

public class NotificationReceiver extends BroadcastReceiver {

    public static String notificationIdExtra = "notification_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppPrefs.isNotificationsEnabled()) {
            return;
        }
        // A missing extra reads as 0 and is then dropped whenever the scheduler's current id is
        // above 0.
        int currentId = intent.getIntExtra(notificationIdExtra, 0);
        if (currentId < NotificationScheduler.getNotificationId()) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = NotificationScheduler.buildReminderNotification();
        if (RemoteConfig.getInstance().getReminderNotificationVersion() == 1) {
            AppPrefs.setAlternativeReminderCounter(AppPrefs.getAlternativeReminderCounter() + 1);
            AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                NotificationScheduler.scheduleNextAlarm(alarmManager);
            }
        }
        // Either value may be null, in which case nothing is posted, but the reminder below is
        // still rescheduled.
        if (notificationManager != null && notification != null) {
            notificationManager.notify(currentId, notification);
        }
        NotificationScheduler.scheduleReminder();
    }
}
