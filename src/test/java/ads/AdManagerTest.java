package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalsario.relax.color.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import events.RewardedVideoRewardEvent;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private int rewards;

    @Subscribe
    public void onReward(RewardedVideoRewardEvent event) {
        rewards++;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aRewardedVideoShownThroughAdManagerPostsTheReward() {
        EventBus.getDefault().register(this);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        App.getInstance().initServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.getInstance().isRewardedVideoReady());

        AdManager.getInstance().showRewardedVideo(screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rewards);
    }
}
