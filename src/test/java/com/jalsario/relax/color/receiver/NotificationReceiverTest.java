/*
 * Schedules the reminder through NotificationScheduler and fires the resulting alarm by sending
 * its PendingIntent from Robolectric's AlarmManager shadow. It then checks that exactly one
 * notification is posted and that tapping it opens LoadingActivity with the reminder extras.
 */
package com.jalsario.relax.color.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalsario.relax.color.ui.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.NotificationScheduler;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void firingTheReminderAlarmPostsANotificationThatOpensLoading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationScheduler.scheduleReminder();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // send() delivers what the scheduler set, and the idle runs the receiver's main-thread
        // work.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, notifications.size());
        Intent[] intents = shadowOf(notifications.get(0).contentIntent).getSavedIntents();
        // A content intent can carry several intents as a back stack; the last one is shown on
        // top.
        Intent opened = intents[intents.length - 1];
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        // from_reminder defaults to false here, so true can only come from the extra.
        assertTrue(opened.getBooleanExtra("from_reminder", false));
        assertEquals("RemindNotification", opened.getStringExtra("notification_analytics_name_key"));
    }
}
