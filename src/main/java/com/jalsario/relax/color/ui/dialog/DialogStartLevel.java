/*
 * Shows a modal chooser for a level's puzzle grid size. The constructor starts loading the level
 * image and subscribes to the default EventBus for load progress, completion and failure. When the
 * file arrives, loadBitmap decodes it in the background into a LevelBitmap. loadPuzzleLayout then
 * builds a BorderGenerator for selectedSize, and its piece paths are drawn on the SelectSizeView
 * preview. Play, Back, cancelling and swiping are locked at construction and again on each size
 * change, and only loadPuzzleLayout's success path unlocks them. Choosing a size other than one
 * with saved progress asks for confirmation and then wipes that progress before starting.
 */
package com.jalsario.relax.color.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.db.AppDatabase;
import com.jalsario.relax.color.game.SelectSizeView;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.model.PuzzleSize;

import app.ui.adapters.PuzzleSizeAdapter;

import app.Analytics;
import app.AppPrefs;
import app.ImageLoader;
import app.SoundManager;

import base.BaseDialog;

import events.LevelFileLoadedEvent;
import events.LevelLoadFailedEvent;
import events.LevelLoadProgressEvent;

import app.progress.LevelProgressStore;
import app.progress.StartedLevelEntity;

import puzzle.BorderGenerator;
import puzzle.LevelBitmap;
import puzzle.PointStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The anonymous AsyncTasks below hold a reference to this dialog, and the lint warning about that
 * is suppressed here.
 */
@SuppressLint("StaticFieldLeak")
public class DialogStartLevel extends BaseDialog {

    /**
     * Preview canvas that shows the level placeholder first, then the decoded image, then the
     * piece outlines for the selected size.
     */
    @BindView(R.id.selectSizeView)
    SelectSizeView selectSizeView;
    /**
     * Bound to the R.id.recyclerView id but used as a ViewPager2 with one PuzzleSize per page;
     * swiping is disabled while a layout is being built.
     */
    @BindView(R.id.recyclerView)
    ViewPager2 viewPager;
    @BindView(R.id.keysText)
    TextView keysText;
    @BindView(R.id.playBtn)
    TextView playBtn;
    @BindView(R.id.backBtn)
    View backBtn;
    @BindView(R.id.rewardText)
    TextView rewardText;
    /**
     * Changed only when there is saved progress; it shows the saved completion percentage or a
     * prompt to pick a difficulty.
     */
    @BindView(R.id.progressLabel)
    TextView progressLabel;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    /**
     * Holds the download bar and is hidden by showContent once the level file has loaded.
     */
    @BindView(R.id.loadingProgressBarContainer)
    View loadingProgressBarContainer;
    @BindView(R.id.rewardInfo)
    View rewardInfo;
    @BindView(R.id.rewardHint)
    View rewardHint;

    private final Level level;
    /**
     * Size the saved progress was played at, or 6 when there is none; it is compared with
     * selectedSize to decide whether starting wipes progress.
     */
    private final int requestedSize;
    /**
     * Size currently chosen in the pager; the layout task reads it in the background, so it must
     * be updated before loadPuzzleLayout is called.
     */
    private int selectedSize;
    /**
     * True when the caller passed a non-zero saved size.
     */
    private boolean hasSavedProgress;
    /**
     * Most recent layout built, passed to the listener on start; it stays null until the first
     * build succeeds.
     */
    private BorderGenerator puzzleLayout;
    /**
     * Decoded level image, kept so a size change can rebuild the layout without decoding the file
     * again.
     */
    private LevelBitmap levelPreview;
    /**
     * Cleared when the dialog leaves the window, so pending AsyncTask callbacks return early
     * instead of touching the dialog.
     */
    private LevelSelectionListener listener;

    /**
     * A savedPuzzleSize of 0 means no saved progress and falls back to the 6 size.
     */
    public DialogStartLevel(Context context, Level level, int savedPuzzleSize, LevelSelectionListener listener) {
        super(context, R.style.AppTheme);
        this.level = level;
        this.listener = listener;
        setContentView(R.layout.dialog_start_level);

        ButterKnife.bind(this);

        // Every control that could leave or start the level stays locked until loadPuzzleLayout
        // finishes its first build.
        playBtn.setEnabled(false);
        backBtn.setEnabled(false);
        setCancelable(false);
        viewPager.setUserInputEnabled(false);
        keysText.setText(String.valueOf(AppPrefs.getKeysCount()));

        // Shows the level's placeholder pixels until the real image is decoded.
        selectSizeView.setBitmapSource(ImageLoader.createBitmapFromPixels(level.getPlaceholder()));
        selectSizeView.invalidate();

        final List<PuzzleSize> list = createPuzzleSizes();
        // Stays at 0, the size-6 entry, if the saved size matches none of the offered sizes.
        int selectedIndex = 0;
        if (savedPuzzleSize == 0) {
            savedPuzzleSize = 6;
            hasSavedProgress = false;
        } else {
            hasSavedProgress = true;
        }
        requestedSize = savedPuzzleSize;
        selectedSize = savedPuzzleSize;
        for (int i = 0; i < list.size(); i++) {
            PuzzleSize puzzleSize = list.get(i);
            if (puzzleSize.getSize() == savedPuzzleSize) {
                selectedIndex = i;
                break;
            }
        }
        // Left and right padding that centres an 80dp page on screen. For example, on a 1080px
        // screen where 80dp is 240px, this is 540 - 120 = 420px on each side.
        float offsetPx = App.getInstance().getResources().getDisplayMetrics().widthPixels / 2.f -
                App.getInstance().getResources().getDimensionPixelSize(R.dimen.size_80_dp) / 2.f;

        // Screen width minus one page width, 1080 - 240 = 840px in the same example, used to pull
        // neighbouring pages back toward the centre.
        final float itemOffset = App.getInstance().getResources().getDisplayMetrics().widthPixels - App.getInstance().getResources().getDimensionPixelSize(R.dimen.size_80_dp);
        final ViewPager2.PageTransformer transformer = (page, position) -> applyPageTransform(itemOffset, page, position);

        rewardText.setText(String.valueOf(list.get(selectedIndex).getReward()));

        // The adapter's tap callback goes through scrollToPage, so taps are ignored while input is
        // locked.
        final PuzzleSizeAdapter adapter = new PuzzleSizeAdapter(list, selectedIndex, this::scrollToPage);

        // A limit of five keeps pages within five positions of the current one, which covers all
        // six sizes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(transformer);

        viewPager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = (int) offsetPx;
                outRect.left = (int) offsetPx;
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                rewardText.setText(String.valueOf(list.get(position).getReward()));

                adapter.setSelectedIndex(position);
                // Rebuilds the layout only when the size really changed, and locks the dialog
                // again until that build finishes.
                if (adapter.getSelectedSize().getSize() != selectedSize) {
                    selectedSize = adapter.getSelectedSize().getSize();
                    playBtn.setEnabled(false);
                    backBtn.setEnabled(false);
                    setCancelable(false);
                    viewPager.setUserInputEnabled(false);
                    loadPuzzleLayout(levelPreview);
                }

                if (hasSavedProgress) {
                    if (requestedSize == list.get(position).getSize()) {
                        // Example: progress saved at size 10 with 37 points gives 37 / 100 = 37%.
                        // A negative stored value falls back to counting the points held in
                        // PointStore.
                        int maxPoints = requestedSize * requestedSize;
                        int progressFromDb = AppPrefs.getLevelRealProgress(level);
                        int realProgress = progressFromDb < 0
                                ? PointStore.getInstance().loadPoints(level).size()
                                : progressFromDb;
                        progressLabel.setText(App.getInstance().getString(R.string.progress_pattern, (int) (realProgress * 1.f / maxPoints * 100)));
                        playBtn.setText(R.string.continue_text);
                    } else {
                        progressLabel.setText(R.string.select_difficulty);
                        playBtn.setText(R.string.play);
                    }
                }
            }
        });
        // Jumps without animation so the pager opens on the saved size.
        viewPager.setCurrentItem(selectedIndex, false);

        // The 0 to 1000 range matches the factor of 1000 applied to event progress in
        // onLevelProgressEvent.
        loadingProgressBar.setMax(1000);
        loadingProgressBar.setProgress(0);

        // Guarded because onAttachedToWindow also registers, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AmazonApi.getInstance().loadLevelImage(level);
    }

    /**
     * Reached after the user confirms replacing saved progress with a new size. It clears the
     * saved points and steps and records the new size, then hands the layout to the listener, logs
     * the level as started and dismisses.
     */
    private void startLevel() {
        PointStore.getInstance().savePoints(level, new HashMap<>(), 0);
        LevelProgressStore.getInstance().appendSteps(level.getFileName(), new ArrayList<>());
        AppPrefs.setLevelSize(level, selectedSize);
        if (listener != null) {
            listener.onLevelStart(puzzleLayout);
        }
        LevelProgressStore.getInstance().addSyncStartedLevel(level.getFileName(), selectedSize);
        AppDatabase.getInstance().getStartedLevelDao().insertAll(new StartedLevelEntity(level.getFileName()));
        dismiss();
    }

    /**
     * A null file is ignored. The raw bitmap is pushed to the preview through publishProgress
     * before the LevelBitmap is built, so the image appears before the slower step finishes.
     */
    private void loadBitmap(File file) {
        if (file == null) {
            return;
        }
        new AsyncTask<Void, Bitmap, LevelBitmap>() {
            @Override
            protected LevelBitmap doInBackground(Void... params) {
                Bitmap src;
                try (FileInputStream stream = new FileInputStream(file)) {
                    src = BitmapFactory.decodeStream(stream);
                    // decodeStream gives null for data it cannot decode, and that is reported as a
                    // load failure.
                    if (src == null) {
                        return null;
                    }
                    publishProgress(src);
                    return new LevelBitmap(level, src);
                } catch (IOException e) {
                    return null;
                } catch (OutOfMemoryError error) {
                    switchToLowRes();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(LevelBitmap levelBitmap) {
                // The dialog has been detached, so there is nothing left to update.
                if (listener == null) {
                    return;
                }
                if (levelBitmap == null) {
                    listener.onLoadFailed(selectedSize);
                    return;
                }
                levelPreview = levelBitmap;
                loadPuzzleLayout(levelBitmap);
            }

            @Override
            protected void onProgressUpdate(Bitmap... values) {
                Bitmap bitmap = values[0];
                selectSizeView.setBitmapSource(bitmap);
                selectSizeView.invalidate();
            }
        }.execute();
    }

    /**
     * Builds the piece outlines for selectedSize as it stands when the background task runs. On
     * success it draws the paths, stores the layout and unlocks the controls. On failure the
     * controls stay locked and the listener receives onLoadFailed.
     */
    private void loadPuzzleLayout(LevelBitmap image) {
        new AsyncTask<Void, Void, BorderGenerator>() {
            @Override
            protected BorderGenerator doInBackground(Void... params) {
                try {
                    return new BorderGenerator(image, selectedSize);
                } catch (OutOfMemoryError e) {
                    switchToLowRes();
                }
                return null;
            }

            @Override
            protected void onPostExecute(BorderGenerator lines) {
                if (listener == null) {
                    return;
                }
                if (lines == null) {
                    listener.onLoadFailed(selectedSize);
                    return;
                }
                selectSizeView.setPaths(lines.getPaths());
                selectSizeView.invalidate();
                puzzleLayout = lines;

                playBtn.setEnabled(true);
                backBtn.setEnabled(true);
                viewPager.setUserInputEnabled(true);
                setCancelable(true);
            }
        }.execute();
    }

    /**
     * Logs the analytics event only the first time the flag is set, so repeated memory failures
     * are reported once.
     */
    private void switchToLowRes() {
        if (!AppPrefs.isLowResVersion()) {
            Analytics.logSimpleEvent(Analytics.Event.BecomeLowRes);
            AppPrefs.markLowResVersion();
        }
    }

    /**
     * Swaps the download bar for the size chooser, Play button and reward details.
     */
    private void showContent() {
        progressLabel.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.VISIBLE);
        rewardHint.setVisibility(View.VISIBLE);
        rewardInfo.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        loadingProgressBarContainer.setVisibility(View.GONE);
    }

    /**
     * Offered sizes with their rewards. The reward doubles at each step, from 2 for size 6 up to
     * 64 for size 20, and size 6 matches the constructor's default.
     */
    @NonNull
    public static List<PuzzleSize> createPuzzleSizes() {
        List<PuzzleSize> list = new ArrayList<>();
        list.add(new PuzzleSize(6, 2));
        list.add(new PuzzleSize(8, 4));
        list.add(new PuzzleSize(10, 8));
        list.add(new PuzzleSize(12, 16));
        list.add(new PuzzleSize(15, 32));
        list.add(new PuzzleSize(20, 64));
        return list;
    }

    /**
     * position is the page's distance from the centre in pages. The centre page (0) scales to 1.3.
     * At 1 or beyond, the max keeps the scale at 1, for example max(-0.3 + 1, 1) = 1 at 2. The
     * page at position 1 is shifted left by offsetPx, 840px in the constructor's example.
     */
    private static void applyPageTransform(float offsetPx, @NonNull View page, float position) {
        page.setTranslationX(-offsetPx * position);

        float scaleFactor = 0.3f;
        float scale = Math.max((1 - Math.abs(position)) * scaleFactor + 1, 1);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    /**
     * Ignores taps while the pager is locked during a layout build.
     */
    private void scrollToPage(int selectedIndex) {
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(selectedIndex, true);
        }
    }

    /**
     * The file has arrived, so the chooser is shown and decoding begins.
     */
    @Subscribe
    public void onLevelFileLoaded(LevelFileLoadedEvent event) {
        showContent();
        loadBitmap(event.getFile());
    }

    /**
     * Registers again when the dialog is reattached after onDetachedFromWindow unregistered it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.backBtn)
    void onBackClick() {
        dismiss();
    }

    /**
     * Unregistering and clearing listener turn later events and AsyncTask results into no-ops.
     */
    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        listener = null;
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onLevelFailedToLoad(LevelLoadFailedEvent event) {
        Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Subscribe
    public void onLevelProgressEvent(LevelLoadProgressEvent event) {
        // Event progress is treated as a fraction, so 0.42 becomes 420 of the bar's 1000.
        loadingProgressBar.setProgress((int) (event.getProgress() * 1000));
    }

    /**
     * Moving away from a saved size asks for confirmation and then runs startLevel, which wipes
     * progress. Otherwise the level starts or continues directly: a fresh level is recorded for
     * sync, the size is saved and the listener gets the current layout. The started-level row, the
     * sound and the dismiss happen even when listener is null.
     */
    @OnClick(R.id.playBtn)
    void onPlayClick() {
        if (requestedSize != selectedSize && hasSavedProgress) {
            new ConfirmDialog(playBtn.getContext(),
                    App.getInstance().getString(R.string.confirm_reset_level), this::startLevel).show();
        } else {
            if (listener != null) {
                if (!hasSavedProgress) {
                    LevelProgressStore.getInstance().addSyncStartedLevel(level.getFileName(), selectedSize);
                }
                AppPrefs.setLevelSize(level, selectedSize);
                listener.onLevelStart(puzzleLayout);
            }
            AppDatabase.getInstance().getStartedLevelDao().insertAll(new StartedLevelEntity(level.getFileName()));
            SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
            dismiss();
        }
    }

    /**
     * onLoadFailed receives the size whose decode or layout build failed.
     */
    public interface LevelSelectionListener {
        void onLevelStart(BorderGenerator puzzleLayout);

        void onLoadFailed(int size);
    }
}
