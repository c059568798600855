/*
 * Sends the only visible screen to the background and expects an alarm whose PendingIntent targets
 * NotificationReceiver.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalsario.relax.color.receiver.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Alone in its class: App registers the ActivityTracker only for the first App of a process.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {

    @Test
    public void sendingTheAppToTheBackgroundSchedulesTheReminder() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        // Pausing and stopping the sole activity leaves no screen visible, which is the moment the
        // reminder should be set.
        screen.pause().stop();

        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm returns null when nothing was scheduled, so the null check comes
        // before the intent is read.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
