/*
 * Posts a reward notification when a broadcast carries gems or event keys counts. Missing extras
 * count as 0, and when neither count is above 0 nothing happens. The message depends on which
 * counts are positive. The notification goes out on a fixed channel id with the fixed id 842, so a
 * newer reward notification replaces one still shown.
 */
package com.jalsario.relax.color.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;

import app.NotificationScheduler;

public class ServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message;
        int gemsCount = intent.getIntExtra("gems_extra", 0);
        int keysCount = intent.getIntExtra("event_keys_extra", 0);
        if (gemsCount > 0 || keysCount > 0) {
            // Two positive counts pick the combined message; with one, the ternary picks gems or
            // keys. For example, 5 gems and 0 keys gives the gems message.
            if (gemsCount > 0 && keysCount > 0) {
                message = App.getInstance().getString(R.string.service_gems_and_keys_message);
            } else {
                message = App.getInstance().getString(gemsCount > 0 ? R.string.service_gems_message : R.string.service_keys_message);
            }
            // The same image serves as both the small and the large icon, and auto cancel removes
            // the notification once it is tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance(), "Premium Coloring Book")
                    .setSmallIcon(R.drawable.ic_push_reward).setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.ic_push_reward))
                    .setContentTitle(App.getInstance().getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true);

            // The channel is otherwise made only when a reminder is scheduled, which may not
            // have happened yet.
            NotificationScheduler.createNotificationChannel();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A null manager skips posting silently, even though the channel was already
                // created above.
                notificationManager.notify(842, builder.build());
            }
        }
    }
}
