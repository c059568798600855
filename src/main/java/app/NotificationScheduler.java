/*
 * Builds the reminder notification and schedules the alarm that later sends a broadcast to
 * NotificationReceiver. scheduleReminder registers the notification channel first. It then picks
 * one of two timing schemes from a remote config value and stores an incremented reminder count in
 * AppPrefs. Both schemes wrap the same receiver intent in a broadcast PendingIntent whose request
 * code is getNotificationId, so with FLAG_UPDATE_CURRENT a new alarm replaces any pending one
 * instead of adding a second. buildReminderNotification targets the channel id registered here,
 * and tapping the notification opens LoadingActivity on top of a back stack.
 */
package app;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.receiver.NotificationReceiver;
import com.jalsario.relax.color.ui.activity.LoadingActivity;

import java.util.Calendar;
import java.util.Random;

public class NotificationScheduler {

    /**
     * Runs on every scheduleReminder call; creating a channel whose id already exists does not add
     * a second channel.
     */
    public static void createNotificationChannel() {
        // Create the notification channel, but only on API 26+ because
        // the NotificationChannel class is new and not in support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = App.getInstance().getString(R.string.notification_channel_name);
            String description = App.getInstance().getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // This id must match the channel id given to NotificationCompat.Builder in
            // buildReminderNotification; on API 26+ a notification aimed at an unregistered
            // channel is not shown.
            NotificationChannel channel = new NotificationChannel("Premium Coloring Book", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = App.getInstance().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The notification id is the request code, so repeated calls reuse and update one
     * PendingIntent; FLAG_IMMUTABLE only exists from API 23, hence the version check.
     */
    private static PendingIntent createActivityPendingIntent(TaskStackBuilder builder, int notificationId) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return builder.getPendingIntent(notificationId, flags);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private static PendingIntent createBroadcastPendingIntent(Intent intent, int notificationId) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
            return PendingIntent.getBroadcast(App.getInstance(), notificationId, intent, flags);
        } else {
            return PendingIntent.getBroadcast(App.getInstance(), notificationId, intent, flags);
        }
    }

    /**
     * One random index is used for both string arrays, so the title array must be at least as long
     * as the subtitle array; an empty subtitle array makes nextInt throw IllegalArgumentException.
     * The notification is returned without being posted.
     */
    public static Notification buildReminderNotification() {
        String[] titles = App.getInstance().getResources().getStringArray(R.array.notification_title_annoying);
        String[] subtitles = App.getInstance().getResources().getStringArray(R.array.notification_subtitle_annoying);

        Intent resultIntent = new Intent(App.getInstance(), LoadingActivity.class);
        // These extras travel on the intent LoadingActivity receives when the notification is
        // tapped.
        resultIntent.putExtra("notification_id_key", getNotificationId());
        resultIntent.putExtra("from_reminder", true);
        resultIntent.putExtra("notification_analytics_name_key", "RemindNotification");
        // Example: with 4 subtitles idx is 0 to 3, and titles[idx] is shown with subtitles[idx].
        int idx = new Random(System.currentTimeMillis()).nextInt(subtitles.length);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance(), "Premium Coloring Book")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.ic_notification))
                .setContentTitle(titles[idx])
                .setContentText(subtitles[idx]);

        // addParentStack puts any parent activities declared for LoadingActivity in the manifest
        // beneath it, so Back follows that hierarchy.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(App.getInstance());
        stackBuilder.addParentStack(LoadingActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        builder.setContentIntent(createActivityPendingIntent(stackBuilder, getNotificationId()));

        return builder.build();
    }

    /**
     * A single fixed id gives one reminder slot: it is the tap intent extra, the activity
     * PendingIntent request code, the broadcast request code and the receiver extra.
     */
    public static int getNotificationId() {
        return 10;
    }

    /**
     * Returns before touching the count when no AlarmManager is available. Otherwise the count is
     * incremented and saved whichever branch runs, even when scheduleTomorrowAlarm sets no alarm.
     */
    public static void scheduleReminder() {
        createNotificationChannel();

        AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        int notificationCount = AppPrefs.getNotificationCount() + 1;
        // Version 1 selects the fixed sequence driven by AppPrefs' alternative reminder counter.
        // Any other value selects the daily scheme, including 0 when the key has no value.
        if (RemoteConfig.getInstance().getReminderNotificationVersion() == 1) {
            scheduleNextAlarm(alarmManager);
        } else {
            scheduleTomorrowAlarm(alarmManager, notificationCount);
        }

        AppPrefs.setNotificationCount(notificationCount);
    }

    /**
     * The limit is checked only after the PendingIntent is built. Example: a stored count of 21
     * gives notificationCount 22 and no alarm, so counts 1 through 21 each get one.
     */
    private static void scheduleTomorrowAlarm(AlarmManager alarmManager, int notificationCount) {
        Intent intent = new Intent(App.getInstance(), NotificationReceiver.class);
        intent.putExtra(NotificationReceiver.notificationIdExtra, getNotificationId());
        PendingIntent broadcast = createBroadcastPendingIntent(intent, getNotificationId());
        // no more than 21 reminders are scheduled this way
        if (notificationCount > 21) {
            return;
        }

        // Targets tomorrow at 17:50:00 local time, and the milliseconds come from the current
        // time. Example: a call on Monday at 09:12:30.400 gives Tuesday 17:50:00.400.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 50);
        calendar.set(Calendar.SECOND, 0);
        // On API 19+ set is inexact, so the system may deliver the alarm later to batch wakeups.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
    }

    /**
     * The slot depends on AppPrefs' alternative reminder counter, which this method reads but
     * never changes. Values 0 to 5 pick a time and any other value schedules nothing. The later
     * cases set only the hour, so the current minutes and seconds carry over.
     */
    public static void scheduleNextAlarm(AlarmManager alarmManager) {
        Intent intent = new Intent(App.getInstance(), NotificationReceiver.class);
        intent.putExtra(NotificationReceiver.notificationIdExtra, getNotificationId());
        PendingIntent broadcast = createBroadcastPendingIntent(intent, getNotificationId());

        int alarmCounter = AppPrefs.getAlternativeReminderCounter();
        final Calendar calendar = Calendar.getInstance();

        switch (alarmCounter) {
            case 0:
                // Ten hours from now, pulled into the 9:00 to 21:59 window. Example: at 13:00 the
                // result is 23:00, which is 22 or later, so it becomes 09:00 the next day. At
                // 16:30 the result is 02:30 tomorrow, which is below 9, so it becomes 09:30 that
                // morning.
                calendar.add(Calendar.HOUR_OF_DAY, 10);
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 22) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                } else if (calendar.get(Calendar.HOUR_OF_DAY) < 9) {
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                }
                break;
            case 1:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                break;
            case 3:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 19);
                break;
            case 4:
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                break;
            case 5:
                // The only slot two days ahead; every other slot is one day ahead.
                calendar.add(Calendar.DAY_OF_YEAR, 2);
                calendar.set(Calendar.HOUR_OF_DAY, 19);
                break;
            default:
                return;
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
    }
}
