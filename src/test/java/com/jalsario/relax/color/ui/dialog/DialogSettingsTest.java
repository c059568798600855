/*
 * Shows DialogSettings over a bare activity, toggles its sound and notifications switches, and
 * checks that AppPrefs flipped each stored flag. The starting values are read first, so the test
 * holds from either stored state.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CompoundButton;

import com.jalsario.jigsaw.puzzle.relax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DialogSettingsTest {

    @Test
    public void switchesChangeTheStoredSettings() {
        boolean sound = AppPrefs.isSoundEnabled();
        boolean notifications = AppPrefs.isNotificationsEnabled();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogSettings settings = new DialogSettings(screen);
        // The dialog is shown before its switches are looked up, so its content view exists when
        // findViewById runs.
        settings.show();

        ((CompoundButton) settings.findViewById(R.id.soundSwitch)).toggle();
        ((CompoundButton) settings.findViewById(R.id.notificationsSwitch)).toggle();

        assertEquals(!sound, AppPrefs.isSoundEnabled());
        assertEquals(!notifications, AppPrefs.isNotificationsEnabled());
        settings.dismiss();
    }
}
