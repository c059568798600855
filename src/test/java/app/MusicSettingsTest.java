package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.CompoundButton;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.ui.dialog.DialogSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Alone in its class: music needs a visible screen, counted by the ActivityTracker that App
 * registers only for the first App of a process.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicSettingsTest {

    @Test
    public void turningMusicOffInSettingsStopsTheMusic() throws Exception {
        // Robolectric's player needs to be told how long the bundled track is.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogSettings settings = new DialogSettings(screen);
        settings.show();
        CompoundButton musicSwitch = settings.findViewById(R.id.musicSwitch);

        musicSwitch.setChecked(true);
        assertNotNull(musicPlayer());

        musicSwitch.setChecked(false);
        assertNull(musicPlayer());
    }

    private static Object musicPlayer() throws Exception {
        Field field = SoundManager.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return field.get(null);
    }
}
