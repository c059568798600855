/*
 * Drives MainActivity under Robolectric against the GameServer started in setUp, checking what a
 * player sees once the content index is loaded: tab switches, the gallery pages, a rewarded-video
 * unlock, a locked collection, categories, the daily list and the artworks tab. Most tests fetch
 * the index first and wait until this class hears the UpdateDataEvent on the default EventBus,
 * then start the activity so its lists see the loaded data. Every activity opened through start is
 * kept in screens and shut down in tearDown. After each tap or start, the helpers run fixed slices
 * of main-looper time so that posted work, dialogs and fragment swaps land before the asserts.
 */
package com.jalsario.relax.color.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Category;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.model.Step;
import com.jalsario.relax.color.ui.dialog.DialogSettings;
import com.jalsario.relax.color.ui.dialog.DialogStartLevel;
import com.jalsario.relax.color.ui.dialog.DialogUnlockCollection;
import com.jalsario.relax.color.ui.dialog.LevelUnlockedDialog;
import com.jalsario.relax.color.ui.dialog.PremiumDialog;
import com.jalsario.relax.color.ui.fragment.CategoriesFragment;
import com.jalsario.relax.color.ui.fragment.CategoryFragment;
import com.jalsario.relax.color.ui.fragment.DailyFragment;
import com.jalsario.relax.color.ui.fragment.GalleryFragmentV2;
import com.jalsario.relax.color.ui.fragment.JigsawCollectionFragment;
import com.jalsario.relax.color.ui.fragment.MyColoringFragment;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import app.AppPrefs;
import app.progress.LevelProgressStore;
import app.ui.adapters.LockedLevelAdapter;
import events.CategorySelectedEvent;
import events.CollectionSelectedEvent;
import events.LevelUnlockedEvent;
import events.UpdateDataEvent;
import stubserver.GameServer;

/**
 * The main screen as a player reaches it: start, the four tabs, their lists and taps.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Controllers of every activity opened through start, in opening order. tearDown walks this
     * list to pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by onUpdateData when the index download posts its UpdateDataEvent, and waited on by
     * startMain and the artworks test. JUnit builds a new instance for each test, so the flag
     * starts false every time.
     */
    private boolean dataUpdated;

    /**
     * EventBus calls this only while the registration made in setUp holds. tearDown unregisters
     * before it destroys the activities.
     */
    @Subscribe
    public void onUpdateData(UpdateDataEvent event) {
        dataUpdated = true;
    }

    /**
     * Puts the stored last-updated time at zero so every test starts from the same value. The
     * server is started before any download can begin.
     */
    @Before
    public void setUp() {
        // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        AppPrefs.setLastUpdatedTime(0);
        // Registered before any fetch, so the UpdateDataEvent from this test's download cannot
        // arrive while nothing is listening.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Activities left running would keep hearing the bus in the next test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity with the given intent (null for none) and uses setup to bring it to the
     * resumed state. It records the controller for tearDown, then lets 100 ms of looper time pass
     * so work posted during startup runs before the caller reads views.
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    /**
     * Polls up to 400 times. Each round sleeps 5 ms of real time, for background threads such as
     * downloads, and runs 50 ms of main-looper time, for the results they post. The wait therefore
     * lasts at most about 2 s real and 20 s virtual. The final assert makes a timeout fail the
     * test instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs the tasks due within the next 100 ms of virtual time on the main looper; work delayed
     * beyond that stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The index the pull-to-refresh and the loading screen fetch, read from the stand-in server. */
    private MainActivity startMain() throws InterruptedException {
        // Fetches the index before the activity exists and waits for its event, so MainActivity
        // starts with the levels, categories and collections the tests compare against.
        AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
        waitFor(() -> dataUpdated);
        return start(MainActivity.class, null);
    }

    /**
     * The fragment currently in fragmentContainer; tests check its type to see which tab or screen
     * is showing.
     */
    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Clicks, then lets the looper run, so handlers that post work, open dialogs or swap fragments
     * finish before the next assert.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Shows the pager's page and returns the list on it, or null while the page is not there. */
    private static RecyclerView listOnPage(ViewPager pager, int position) {
        // Without smooth scrolling the pager jumps straight to the page, and idling lets it lay
        // that page out.
        pager.setCurrentItem(position, false);
        idle();
        // A ViewPager also keeps neighbouring pages as children, so the page on screen is the one
        // whose left edge equals the pager's scroll offset. For instance, if each page is 1080 px
        // wide, position 1 scrolls to 1080 and the child laid out at left 1080 is picked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition finds only holders that are bound and
     * laid out. If the position is still not bound after idling, it returns null and reading
     * itemView throws.
     */
    private static View cell(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This test does not fetch the index itself. It starts the loading screen, takes the intent
     * that screen starts, and opens MainActivity with that same intent. The gallery shows first,
     * and tab2, tab3 and tab4 each swap the container to their own screen.
     */
    @Test
    public void loadingScreenOpensMainWithFourTabs() throws InterruptedException {
        LoadingActivity loading = start(LoadingActivity.class, null);
        // peek leaves the intent in the queue; the get on the next line removes it.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        assertTrue(current(main) instanceof GalleryFragmentV2);
        tap(main.findViewById(R.id.tab2));
        assertTrue(current(main) instanceof CategoriesFragment);
        tap(main.findViewById(R.id.tab3));
        assertTrue(current(main) instanceof DailyFragment);
        tap(main.findViewById(R.id.tab4));
        assertTrue(current(main) instanceof MyColoringFragment);
    }

    @Test
    public void galleryListsNewAndPopularAndOpensLevels() throws InterruptedException {
        MainActivity main = startMain();
        // Page 0 of the gallery pager holds the new levels and page 1 the popular ones. Each list
        // must show exactly as many items as the API singleton returns.
        ViewPager pager = current(main).getView().findViewById(R.id.mainViewPager);
        RecyclerView newList = listOnPage(pager, 0);
        assertEquals(AmazonApi.getInstance().getNewLevels().size(), newList.getAdapter().getItemCount());
        RecyclerView popular = listOnPage(pager, 1);
        assertEquals(AmazonApi.getInstance().getPopularLevels().size(), popular.getAdapter().getItemCount());

        // Indexes of the first popular level with a null unlock type and of the first with type
        // "p". Later matches are ignored because the < 0 checks fail once a value is set.
        int free = -1;
        int premium = -1;
        for (int i = 0; i < AmazonApi.getInstance().getPopularLevels().size(); i++) {
            String type = AmazonApi.getInstance().getPopularLevels().get(i).getUnlockType();
            if (type == null && free < 0) free = i;
            if ("p".equals(type) && premium < 0) premium = i;
        }
        tap(cell(popular, free).findViewById(R.id.clickArea));
        // A free level may first show the interstitial stand-in.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogStartLevel);
        // The start dialog is dismissed before the second tap, so the latest dialog afterwards can
        // only be the one that tap opens.
        ShadowDialog.getLatestDialog().dismiss();
        tap(cell(popular, premium).findViewById(R.id.clickArea));
        // Asserted without waitFor, so PremiumDialog must appear within the 100 ms that tap lets
        // run.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
    }

    @Test
    public void aVideoLevelUnlocksAfterTheRewardedVideo() throws InterruptedException {
        // Services are started before the activity so the ad manager can begin loading the
        // rewarded video this test waits for.
        App.getInstance().initServices();
        MainActivity main = startMain();
        RecyclerView popular = listOnPage(current(main).getView().findViewById(R.id.mainViewPager), 1);
        int video = -1;
        // The loop stops at the first popular level of unlock type "v", since the condition also
        // requires video < 0.
        for (int i = 0; i < AmazonApi.getInstance().getPopularLevels().size() && video < 0; i++) {
            if ("v".equals(AmazonApi.getInstance().getPopularLevels().get(i).getUnlockType())) video = i;
        }
        Level level = AmazonApi.getInstance().getPopularLevels().get(video);
        // The tap happens only after a rewarded video reports ready. The test then expects the
        // unlocked dialog, then the start dialog once ok is tapped.
        waitFor(() -> AdManager.getInstance().isRewardedVideoReady());
        tap(cell(popular, video).findViewById(R.id.clickArea));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelUnlockedDialog);
        // Checked while the unlocked dialog shows: the store must report no ads left to watch for
        // this level.
        assertEquals(0, LevelProgressStore.getInstance().getWatchAdsLeft(level));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogStartLevel);
    }

    @Test
    public void lockedCollectionShowsItsUnlockPanelAndDialog() throws InterruptedException {
        MainActivity main = startMain();
        ViewPager pager = current(main).getView().findViewById(R.id.mainViewPager);
        // Page 2 of the gallery lists collections. Tapping its first cell replaces the gallery
        // with that collection's screen.
        tap(cell(listOnPage(pager, 2), 0));
        // A second idle gives the fragment swap another 100 ms window before the type check.
        idle();

        Fragment collection = current(main);
        assertTrue(collection instanceof JigsawCollectionFragment);
        // A locked collection shows its unblockRoot panel and lists its levels through
        // LockedLevelAdapter. Tapping a level opens DialogUnlockCollection.
        assertEquals(View.VISIBLE, collection.getView().findViewById(R.id.unblockRoot).getVisibility());
        RecyclerView levels = collection.getView().findViewById(R.id.recyclerView);
        assertTrue(levels.getAdapter() instanceof LockedLevelAdapter);
        tap(cell(levels, 0).findViewById(R.id.levelClickArea));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogUnlockCollection);
        ShadowDialog.getLatestDialog().dismiss();

        // A second collection over the first: back shows the first one again.
        String firstTitle = AmazonApi.getInstance().getCollections().get(0).getTitle();
        // Posted straight on the bus rather than tapped, which opens the second collection's
        // screen on top of the first.
        EventBus.getDefault().post(new CollectionSelectedEvent(AmazonApi.getInstance().getCollections().get(1)));
        idle();
        tap(current(main).getView().findViewById(R.id.backButton));
        assertEquals(firstTitle, ((TextView) current(main).getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void categoryTileOpensItsLevelsAndBackReturns() throws InterruptedException {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab2));
        RecyclerView tiles = current(main).getView().findViewById(R.id.recyclerView);
        // The categories screen lists one tile per category held by the API singleton.
        assertEquals(AmazonApi.getInstance().getCategories().size(), tiles.getAdapter().getItemCount());
        TextView keys = current(main).getView().findViewById(R.id.keysText);
        // Adds two keys while the categories screen shows. After an idle, its keys text must read
        // the new total from AppPrefs, whatever the count was before.
        AppPrefs.addKeys(2);
        idle();
        assertEquals(String.valueOf(AppPrefs.getKeysCount()), keys.getText().toString());

        // Tapping the first tile opens CategoryFragment with that category's title and one list
        // item per level.
        tap(cell(tiles, 0));
        idle();
        Category category = AmazonApi.getInstance().getCategories().get(0);
        assertTrue(current(main) instanceof CategoryFragment);
        View page = current(main).getView();
        assertEquals(category.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(category.getLevels().size(),
                ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A second category over the first: back shows the first one again.
        EventBus.getDefault().post(new CategorySelectedEvent(AmazonApi.getInstance().getCategories().get(1)));
        idle();
        tap(current(main).getView().findViewById(R.id.backButton));
        page = current(main).getView();
        assertEquals(category.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());

        // The second back leaves the category screens and returns to CategoriesFragment.
        tap(page.findViewById(R.id.backButton));
        idle();
        assertTrue(current(main) instanceof CategoriesFragment);
    }

    @Test
    public void dailyGroupsByMonthAndTodaysCardOpensTodaysLevel() throws InterruptedException {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab3));
        RecyclerView list = current(main).getView().findViewById(R.id.recyclerView);

        // Dates are compared as yyyy.MM.dd strings. With zero-padded fields their text order
        // matches date order, so compareTo <= 0 keeps the days up to and including today.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        Set<String> months = new HashSet<>();
        int levels = 0;
        Level todays = null;
        for (Pair<String, Level> daily : AmazonApi.getInstance().getDailyLevels()) {
            if (daily.first.compareTo(today) <= 0) {
                // The first seven characters, yyyy.MM, name the month, and the set counts each
                // month once. For example, two past days in the same month add one month and two
                // levels.
                months.add(daily.first.substring(0, 7));
                levels++;
            }
            if (daily.first.equals(today)) todays = daily.second;
        }
        assertNotNull(todays);
        // The expected count is one entry per month plus one per day up to today; later days are
        // left out. The first item must have view type 0 and the second type 2, and item 1 is
        // tapped as today's card.
        assertEquals(months.size() + levels, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(1));

        // The tap opens the start dialog, and the sticky LevelUnlockedEvent left on the bus must
        // carry today's level.
        tap(cell(list, 1).findViewById(R.id.dailyClickArea));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogStartLevel);
        assertEquals(todays.getFileName(),
                EventBus.getDefault().getStickyEvent(LevelUnlockedEvent.class).getLevel().getFileName());
    }

    @Test
    public void myArtworksPagesSettingsDeleteAndPlusButton() throws InterruptedException {
        // The same index fetch as startMain, split out so that progress can be written between the
        // fetch and the activity start.
        AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
        waitFor(() -> dataUpdated);
        LevelProgressStore store = LevelProgressStore.getInstance();
        // Seeds the store before MainActivity reads it: one step for a01, one step plus completion
        // for n02, and a toggleLiked call for c01. Pages 0, 1 and 2 of the artworks pager must
        // then each list one item.
        store.appendSteps("a01", Collections.singletonList(new Step()));
        store.appendSteps("n02", Collections.singletonList(new Step()));
        store.completeLevel("n02", 25);
        store.toggleLiked("c01", false);

        MainActivity main = start(MainActivity.class, null);
        tap(main.findViewById(R.id.tab4));
        tap(current(main).getView().findViewById(R.id.settingsIcon));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSettings);
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager pager = current(main).getView().findViewById(R.id.mainViewPager);
        // The artworks pager may get its adapter after startup, so the pages are read only once it
        // exists.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, listOnPage(pager, 1).getAdapter().getItemCount());
        assertEquals(1, listOnPage(pager, 2).getAdapter().getItemCount());
        RecyclerView progress = listOnPage(pager, 0);
        assertEquals(1, progress.getAdapter().getItemCount());

        // Taps the only in-progress artwork's delete icon, then the dialog's exit button.
        tap(cell(progress, 0).findViewById(R.id.deleteImage));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit));
        // Waits until page 0 is present and its list has no adapter, which is how the emptied page
        // is recognised.
        waitFor(() -> listOnPage(pager, 0) != null && listOnPage(pager, 0).getAdapter() == null);

        // The list's parent holds the empty-state container, and its plusButton must bring back
        // the gallery.
        View page = (View) listOnPage(pager, 0).getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noColoringsContainer).getVisibility());
        tap(page.findViewById(R.id.plusButton));
        assertTrue(current(main) instanceof GalleryFragmentV2);
    }
}
