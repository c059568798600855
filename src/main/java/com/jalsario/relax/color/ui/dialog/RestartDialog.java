/*
 * Shows a finished level's picture in a dialog with continue, like, download, share, delete and
 * restart actions. The constructor binds the views, starts an asynchronous preview load that fills
 * roundedBitmap on success, registers on the EventBus and plays the entrance animations. Download
 * and share both return early until that load has succeeded. Delete and restart each open a
 * confirmation dialog whose callback wipes the level's stored progress and posts LevelDeletedEvent
 * and LevelsRestoredEvent, and restart also calls the caller's OnStartCallback. Dismissing closes
 * any open confirmation, and detaching unregisters and posts LikeChangedEvent if the like was
 * toggled.
 */
package com.jalsario.relax.color.ui.dialog;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import base.BaseDialog;

import app.progress.LevelProgressStore;

import events.LevelDeletedEvent;
import events.LevelsRestoredEvent;
import events.LikeChangedEvent;
import events.PermissionCheckEvent;
import events.PermissionGrantedEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.Analytics;
import app.FileLocations;
import app.ImageLoader;
import app.SoundManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RestartDialog extends BaseDialog {

    @BindView(R.id.backButton)
    View backButton;
    @BindView(R.id.buttonLayout)
    ViewGroup buttonLayout;
    @BindView(R.id.previewView)
    ImageView previewView;
    @BindView(R.id.downloadBtnRoot)
    ViewGroup downloadBtnRoot;
    @BindView(R.id.shareBtnRoot)
    ViewGroup shareBtnRoot;
    @BindView(R.id.deleteBtnRoot)
    ViewGroup deleteBtnRoot;
    @BindView(R.id.restartBtnRoot)
    ViewGroup restartBtnRoot;
    @BindView(R.id.likeButton)
    ToggleButton likeButton;

    private final Level level;
    /**
     * Current delete confirmation, or null; replaced on each delete click and dropped when this
     * dialog is dismissed.
     */
    private DeleteImageDialog deleteDialog;
    /**
     * Restart confirmation, managed the same way as deleteDialog.
     */
    private RestartImageDialog restartDialog;
    /**
     * Supplied by the caller and invoked only after a confirmed restart, before this dialog
     * dismisses itself.
     */
    private final OnStartCallback listener;
    /**
     * Bitmap behind the preview drawable; null until a preview load succeeds, and the source for
     * download, share and the full-image view.
     */
    private Bitmap roundedBitmap;
    /**
     * Set by any like toggle and read once on detach to decide whether to post LikeChangedEvent.
     */
    private boolean likeChanged;

    /**
     * Order matters here: ButterKnife.bind must run before any view is touched, and buttonLayout's
     * alpha and offset must be set before the animators read the current translations as their
     * start values.
     */
    public RestartDialog(Context context, Level level, OnStartCallback listener) {
        super(context, R.style.AppTheme_WinDialog);

        setContentView(R.layout.dialog_restart);
        setCancelable(true);
        ButterKnife.bind(this);

        buttonLayout.setAlpha(0);
        buttonLayout.setTranslationY(App.getInstance().getResources().getDimensionPixelSize(R.dimen.win_dialog_btn_negative_transition_y));

        this.listener = listener;
        this.level = level;

        // Loading is asynchronous, so roundedBitmap stays null until onSuccess runs.
        loadPreview(level);

        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final ObjectAnimator alpha = ObjectAnimator.ofFloat(buttonLayout, "alpha", 0, 1);

        final ObjectAnimator translationY = ObjectAnimator.ofFloat(buttonLayout, "translationY",
                buttonLayout.getTranslationY(), 0);

        // Each button root animates from its current translation back to 0, so any X offset given
        // in the layout becomes a slide-in.
        final ObjectAnimator translationX0 = ObjectAnimator.ofFloat(downloadBtnRoot, "translationX",
                downloadBtnRoot.getTranslationX(), 0);
        final ObjectAnimator translationX1 = ObjectAnimator.ofFloat(shareBtnRoot, "translationX",
                shareBtnRoot.getTranslationX(), 0);
        final ObjectAnimator translationX2 = ObjectAnimator.ofFloat(deleteBtnRoot, "translationX",
                deleteBtnRoot.getTranslationX(), 0);
        final ObjectAnimator translationX3 = ObjectAnimator.ofFloat(restartBtnRoot, "translationX",
                restartBtnRoot.getTranslationX(), 0);

        // The buttons fade and slide in over 300 ms after a 100 ms delay, finishing at 400 ms,
        // which is when the back button's scale-up starts.
        final AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(300);
        set1.setStartDelay(100);
        set1.setInterpolator(new AccelerateDecelerateInterpolator());
        set1.playTogether(alpha, translationY, translationX0,
                translationX1, translationX2, translationX3);
        set1.start();

        final ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(backButton, "scaleX", 0, 1);
        final ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(backButton, "scaleY", 0, 1);

        final AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(300);
        set2.setStartDelay(400);
        // OvershootInterpolator makes the back button grow slightly past full size before settling
        // at 1.
        set2.setInterpolator(new OvershootInterpolator());
        set2.playTogether(scaleX2, scaleY2);
        set2.start();

        // Clearing on dismiss keeps the confirmation dialogs from outliving this one.
        setOnDismissListener(dialog -> clearDialogs(dialog));

        initLikeState();
    }

    private Bitmap getRoundedBitmap() {
        return roundedBitmap;
    }

    /**
     * The stored state is applied before the listener is attached, so this setChecked call does
     * not reach onLikeChanged.
     */
    private void initLikeState() {
        final boolean isLiked = LevelProgressStore.getInstance().isLevelLiked(level.getFileName());
        likeButton.setChecked(isLiked);
        likeButton.setOnCheckedChangeListener((buttonView, isChecked) -> onLikeChanged(buttonView, isChecked));
    }

    /**
     * Only sets a flag, so a single LikeChangedEvent is posted on detach however many times the
     * button is toggled.
     */
    private void onLikeChanged(CompoundButton buttonView, boolean isChecked) {
        LevelProgressStore.getInstance().toggleLiked(level.getFileName(), true);
        likeChanged = true;
    }

    /**
     * Dismisses whichever confirmation is still showing and drops both references; the dialog
     * argument is not used.
     */
    private void clearDialogs(DialogInterface dialog) {
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog = null;
        }
        if (restartDialog != null) {
            if (restartDialog.isShowing()) {
                restartDialog.dismiss();
            }
            restartDialog = null;
        }

    }

    /**
     * Runs from DeleteImageDialog's confirm callback. Stored progress is removed before the events
     * are posted, so a subscriber that reads the store finds the level already cleared.
     */
    private void onDeleteConfirmed() {
        //delete level data
        LevelProgressStore.getInstance().deleteLevelData(level);

        //notify listeners
        EventBus.getDefault().post(new LevelDeletedEvent(level));
        EventBus.getDefault().post(new LevelsRestoredEvent());

        dismiss();
    }

    /**
     * Same sequence as onDeleteConfirmed, plus the OnStartCallback, which fires before this dialog
     * is dismissed.
     */
    private void onRestartConfirmed() {
        //delete level data
        LevelProgressStore.getInstance().deleteLevelData(level);

        //notify listeners
        EventBus.getDefault().post(new LevelDeletedEvent(level));
        EventBus.getDefault().post(new LevelsRestoredEvent());
        listener.onStart();

        dismiss();
    }

    /**
     * Prefers a local copy in FileLocations.filesDir() named after the last path segment of the
     * level's file name. For example, a file name of packs/forest/lake looks for filesDir/lake,
     * and a name without a slash is used whole. Without that file, ImageLoader is asked for the
     * file name with .4.0 and the level's extension appended.
     */
    private void loadPreview(Level level) {
        //detect image source
        final String[] partPath = level.getFileName().split("/");
        final String localFileName = partPath[partPath.length - 1];
        final File filesDir = FileLocations.filesDir();
        final File localFile = new File(filesDir, localFileName);
        if (localFile.exists()) {
            Picasso
                    .get()
                    .load(localFile)
                    .into(previewView, new Callback() {
                        // This listener is attached only after roundedBitmap has been set in
                        // onSuccess, so the full-image dialog always receives a non-null bitmap.
                        private void showFullImage(View v) {
                            new ViewImageDialog(getContext(), roundedBitmap, false).show();
                        }

                        // On failure nothing is set: roundedBitmap stays null, so download and
                        // share keep returning early and tapping the preview opens nothing.
                        @Override
                        public void onError(Exception e) {

                        }

                        // Swaps the loaded drawable for a rounded one over the same bitmap; only a
                        // BitmapDrawable with a bitmap is handled, otherwise roundedBitmap stays
                        // null.
                        @Override
                        public void onSuccess() {
                            Drawable drawable = previewView.getDrawable();
                            if (drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                if (bitmap != null) {
                                    RoundedBitmapDrawable roundedBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(
                                                    App.getInstance().getResources(), bitmap);
                                    roundedBitmapDrawable.setCornerRadius(App.getInstance().getResources().getDimensionPixelSize(R.dimen.win_dialog_image_corner_radius));
                                    previewView.setImageDrawable(roundedBitmapDrawable);

                                    // RoundedBitmapDrawable.getBitmap returns the bitmap it was
                                    // created from; the corners are applied only when the drawable
                                    // draws.
                                    roundedBitmap = roundedBitmapDrawable.getBitmap();

                                    previewView.setOnClickListener(v -> showFullImage(v));
                                }
                            }
                        }

                    });

        } else {
            // Remote path; this callback repeats the local one except for the corner radius.
            ImageLoader.loadPreviewWithCallbacks(
                    level.getFileName() + ".4.0" + level.getFileExtension(),
                    previewView,
                    null, new Callback() {

                        private void showFullImage(View v) {
                            new ViewImageDialog(getContext(), roundedBitmap, false).show();
                        }

                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess() {
                            Drawable drawable = previewView.getDrawable();
                            if (drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                if (bitmap != null) {
                                    RoundedBitmapDrawable roundedBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(
                                                    App.getInstance().getResources(), bitmap);
                                    // Half the radius used for local files; for example, a 16 px
                                    // dimension gives 8 px corners here.
                                    roundedBitmapDrawable.setCornerRadius(App.getInstance()
                                            .getResources().getDimensionPixelSize(R.dimen.win_dialog_image_corner_radius) / 2.0f);
                                    previewView.setImageDrawable(roundedBitmapDrawable);

                                    roundedBitmap = roundedBitmapDrawable.getBitmap();

                                    previewView.setOnClickListener(v -> showFullImage(v));
                                }
                            }
                        }

                    }
            );


        }
    }

    /**
     * Plays the tile-connect sound and closes; the level's stored state is not touched.
     */
    @OnClick(R.id.continueButton)
    void continueButtonClick(View v) {
        SoundManager.playSound(SoundManager.SoundEffect.TILE_CONNECT);
        dismiss();
    }

    /**
     * Same close as continue, without the sound.
     */
    @OnClick(R.id.backButton)
    void onBackClick() {
        dismiss();
    }

    /**
     * Any existing delete dialog is dismissed first, so repeated clicks leave at most one showing.
     */
    @OnClick(R.id.deleteButton)
    void onDeleteClick(View view) {
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog = null;
        }
        deleteDialog = new DeleteImageDialog(getContext(), () -> onDeleteConfirmed());
        deleteDialog.show();
    }

    /**
     * Resetting the flag means a repeated detach posts no second LikeChangedEvent.
     */
    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (likeChanged) {
            likeChanged = false;
            EventBus.getDefault().post(new LikeChangedEvent());
        }
        super.onDetachedFromWindow();
    }

    /**
     * Needs a loaded preview. On Android 6 and later without write-storage permission it posts
     * PermissionCheckEvent and returns; a later PermissionGrantedEvent re-enters this method
     * through onPermissionGrantedEvent.
     */
    @OnClick(R.id.downloadButton)
    void onDownloadButton() {
        if (roundedBitmap == null) {
            return;
        }
        // Check external storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (App.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(new PermissionCheckEvent(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
                return;
            }
        }

        Bitmap bitmap = getRoundedBitmap();
        try {
            // Android 10 and later insert a MediaStore row under Pictures/images and stream the
            // PNG into it; older versions build the file path themselves.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = App.getInstance().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileLocations.createImageFileName());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "images");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    fos.flush();
                }
            } else {
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "images");

                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // createNewFile reserves the target name in the public folder; an IOException here
                // ends the method with no toast.
                File outputFile = new File(directory, FileLocations.createImageFileName());
                try {
                    outputFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The bitmap is first written to a temporary image.png in the app files directory,
                // then copied into the public file.
                File outputDir = FileLocations.filesDir();
                File outputFileTmp;
                try {
                    outputDir.mkdirs();
                    // image.png is the same name onShareButton writes, so it is deleted and
                    // rewritten on each call.
                    outputFileTmp = new File(outputDir, "image.png");
                    if (outputFileTmp.exists()) {
                        outputFileTmp.delete();
                    }

                    try (FileOutputStream out = new FileOutputStream(outputFileTmp)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed temp write stops the method before the toast and the analytics
                    // event.
                    return;
                }

                // A failed copy stops the method before the scan broadcast and the toast.
                try {
                    try (FileChannel outChannel = new FileOutputStream(outputFile).getChannel();
                         FileChannel inChannel = new FileInputStream(outputFileTmp).getChannel()) {
                        // transferTo copies the temp file from offset 0 for its full size into the
                        // public file.
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // Asks the media scanner to index the new file so it appears among the device's
                // pictures.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));
            }


        } catch (IOException e) {
            // Nothing was saved, so no completion message is shown.
            return;
        }

        // Reached after either save path completes; each caught IOException above returns first.
        Toast.makeText(getContext(), R.string.download_completed_message, Toast.LENGTH_SHORT).show();

        // Download is logged under the share event with item "Download", matching the "Share" item
        // onShareButton logs.
        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Download");
    }

    /**
     * Fires for any PermissionGrantedEvent while this dialog is registered; a null roundedBitmap
     * still makes the retry return at once.
     */
    @Subscribe
    public void onPermissionGrantedEvent(PermissionGrantedEvent e) {
        onDownloadButton();
    }

    /**
     * Mirrors onDeleteClick for the restart confirmation.
     */
    @OnClick(R.id.restartButton)
    void onRestartClick(View view) {
        if (restartDialog != null) {
            if (restartDialog.isShowing()) {
                restartDialog.dismiss();
            }
            restartDialog = null;
        }
        restartDialog = new RestartImageDialog(getContext(), () -> onRestartConfirmed());
        restartDialog.show();
    }

    /**
     * Writes the bitmap to image.png in the files directory, wraps it in a FileProvider URI with
     * read access granted to the receiver, and opens a chooser; an IOException is only printed.
     */
    @OnClick(R.id.shareButton)
    void onShareButton() {
        if (roundedBitmap == null) {
            return;
        }
        Bitmap bitmap = getRoundedBitmap();
        File outputDir = FileLocations.filesDir();
        try {
            outputDir.mkdirs();
            File outputFile = new File(outputDir, "image.png");
            if (outputFile.exists()) {
                outputFile.delete();
            }

            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(App.getInstance(), "com.jalsario.jigsaw.puzzle.relax.fileprovider", outputFile);

            if (uri != null) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + App.getInstance().getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getContext().startActivity(Intent.createChooser(shareIntent, null));

                Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Share");

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the code that opens this dialog; invoked only from onRestartConfirmed.
     */
    public interface OnStartCallback {

        void onStart();
    }

}
