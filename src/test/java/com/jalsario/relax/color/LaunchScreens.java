/*
 * Runs the app from its manifest launcher intent against the stub game server. It advances the
 * paused main looper until the loading activity starts another activity, which must be
 * MainActivity. That activity is then built from the same intent and given time to settle, and
 * save() draws each screen to a file. GameServer is started before anything is built and stopped
 * after the last picture.
 */
package com.jalsario.relax.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.GameServer;

/**
 * Starts the app as the launcher would, with the game's server stand-in on loopback, waits for the
 * loading screen to hand over to the main screen, and saves a PNG of each under target/screens.
 * Not matched by surefire's test patterns: {@link Launch} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreens {

    @Test
    public void launch() throws Exception {
        GameServer.start();
        // Android starts the manifest's providers before the app; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        // The class is loaded by the name the launcher intent carries, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity loading = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        Intent next = null;
        // At most 300 rounds of 100 ms looper time plus 50 ms real sleep, so about 15 s of wall
        // time pass before the assert below fails.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Saved once, after the first 100 ms of looper time has run the screen's first posted
            // work.
            if (i == 0) {
                save(loading, "01-loading.png");
            }
            // idleFor moves only Robolectric's clock; the real sleep lets threads outside the
            // looper make progress.
            Thread.sleep(50);
            // getNextStartedActivity removes the intent it returns, so the loop keeps the first
            // one seen.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the loading screen did not hand over", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        save(main, "02-main.png");
        GameServer.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi each dp is two pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] wrote " + file.getAbsolutePath());
    }
}
