/*
 * Shows a bitmap in a full-screen dialog and, when the caller marks it shareable, writes it as a
 * PNG to the app's files directory on a background thread so the share and download buttons have a
 * file to work with. The constructor first hides buttons whose target app cannot be found, then
 * starts the save. When the save finishes it sets imageFile and a FileProvider content URI, and
 * every share handler returns early until that URI exists. Share handlers either start ACTION_SEND
 * intents or post EventBus events for a subscriber to run the SDK share, then log an analytics
 * event. The download handler copies the saved PNG into the public Pictures folder, through
 * MediaStore on Android 10 and later or by a direct file copy before that.
 */
package com.jalsario.relax.color.ui.dialog;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;

import app.Analytics;
import app.FileLocations;

import base.BaseDialog;

import events.FacebookShareEvent;
import events.MessengerShareEvent;
import events.PermissionCheckEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.greenrobot.eventbus.EventBus;

public class ViewImageDialog extends BaseDialog {

    @BindView(R.id.dialogRoot)
    ViewGroup root;

    @BindView(R.id.linearLayout2)
    ViewGroup socialBtnsRoot;

    @BindView(R.id.messengerButton)
    View messengerBtn;

    @BindView(R.id.whatsappButton)
    View whatsappBtn;

    @BindView(R.id.image)
    ImageView image;

    /**
     * Scrolled 100 px at a time by the socialLeft and socialRight buttons.
     */
    @BindView(R.id.socialScrollView)
    HorizontalScrollView socialScrollView;

    /**
     * Both stay null until the background save succeeds. imageFile feeds onDownloadButton and
     * imageUri feeds every share handler, so a failed save leaves those buttons doing nothing.
     */
    private File imageFile;
    private Uri imageUri;

    /**
     * The bitmap is always displayed. Only a shareable dialog saves it, swaps in the framed
     * background and shows the social button row.
     */
    public ViewImageDialog(Context context, Bitmap image, boolean shareable) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_view_image);
        setCancelable(true);
        ButterKnife.bind(this);

        // Hiding the button makes it unclickable, so the fallback branch in onMessengerClick only
        // runs if the app disappears while the dialog is open.
        if (!MessengerUtils.hasMessengerInstalled(App.getInstance())) {
            messengerBtn.setVisibility(View.GONE);
        }

        // This intent is only probed with resolveActivity to decide whether the WhatsApp button
        // stays visible. It is never started.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/jpeg");
        shareIntent.setPackage("com.whatsapp");
        // setFlags replaces the read-grant flag added above. Resolution ignores grant flags, so
        // the probe result is the same.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.jalsario.relax.color");
        if(App.getInstance().getPackageManager().resolveActivity(shareIntent, 0) == null) {
            whatsappBtn.setVisibility(View.GONE);
        }

        this.image.setImageBitmap(image);
        if (shareable) {
            // The save is asynchronous, so the buttons can be tapped before imageUri is set. Such
            // taps return immediately because of the null checks in each handler.
            saveImageToCache(image);
            root.setBackgroundResource(R.drawable.synchronization_dialog_bkg);
            socialBtnsRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the bitmap to image.png under FileLocations.filesDir() off the main thread. A fixed
     * name means each shareable dialog overwrites the previous cache file rather than adding a new
     * one.
     */
    private void saveImageToCache(final Bitmap image) {
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                File file = FileLocations.filesDir();
                try {
                    // Creates the directory if it is missing; the result is not checked, and a
                    // missing directory surfaces as an IOException from the stream below.
                    file.mkdirs();
                    File child = new File(file, "image.png");
                    // The old file is removed before writing so a smaller image never leaves stale
                    // trailing bytes.
                    if (child.exists()) {
                        child.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(child)) {
                        // PNG is lossless, so Android ignores the quality value of 100.
                        image.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                    return child;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                if (file != null) {
                    imageFile = file;
                    // getUriForFile throws IllegalArgumentException if the file is outside the
                    // paths configured for this provider authority.
                    imageUri = FileProvider.getUriForFile(App.getInstance(), "com.jalsario.jigsaw.puzzle.relax.fileprovider", file);
                    socialBtnsRoot.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    @OnClick(R.id.backButton)
    void onBackClick() {
        dismiss();
    }

    /**
     * Builds SDK share params from the content URI. When the messenger app is installed, the
     * params go to a MessengerShareEvent subscriber that performs the share. Otherwise it tries
     * the package named on the intent through a chooser, falls back to a store page in the
     * browser, and ignores ActivityNotFoundException.
     */
    @OnClick(R.id.messengerButton)
    void onMessengerClick() {
        if (imageUri == null) {
            return;
        }
        final ShareToMessengerParams shareToMessengerParams = ShareToMessengerParams
                .newBuilder(imageUri, "image/png")
                .setMetaData("https://play.google.com/store/apps/details?id=com.jalsario.relax.color")
                .build();

        if (MessengerUtils.hasMessengerInstalled(App.getInstance())) {
            EventBus.getDefault().post(new MessengerShareEvent(shareToMessengerParams));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpeg");
            intent.setPackage("com.facebook.mlite");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.jalsario.relax.color");

            ResolveInfo info = App.getInstance().getPackageManager().resolveActivity(intent, 0);
            try {
                if(info != null) {
                    getContext().startActivity(Intent.createChooser(intent, null));
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                }
            } catch (android.content.ActivityNotFoundException ex) {
                // Nothing to do
            }
        }

        // Logged whether or not any activity was actually started.
        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Messenger");
    }

    /**
     * Wraps the content URI in a SharePhotoContent and posts it as a FacebookShareEvent. The share
     * dialog itself is shown by whichever component subscribes to that event.
     */
    @OnClick(R.id.facebookButton)
    void onFacebookButton() {
        if (imageUri == null) {
            return;
        }
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setImageUrl(imageUri)
                .setCaption("https://play.google.com/store/apps/details?id=com.jalsario.relax.color")
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();

        EventBus.getDefault().post(new FacebookShareEvent(content));

        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Facebook");
    }

    /**
     * Offers a plain ACTION_SEND to the app's package, plus its story action as an extra chooser
     * entry. If nothing resolves, it opens the store app and then the store web page, ignoring
     * failures of both.
     */
    @OnClick(R.id.instagramButton)
    void onInstagramButton() {
        if (imageUri == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // Create a safe (non-story) Intent and add it to the final one
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setPackage("com.instagram.android");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Create story share Intent and mark Uri for a 'grant'
        Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
        storyIntent.setDataAndType(imageUri, "jpg");
        storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        storyIntent.setPackage("com.instagram.android");
        storyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        storyIntent.putExtra("content_url", "https://play.google.com/store/apps/details?id=com.jalsario.relax.color");
        // An explicit grant to the package lets it read the URI whichever chooser entry it is
        // started from.
        App.getInstance().grantUriPermission("com.instagram.android", imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Combine them
        Intent safeShareIntent = Intent.createChooser(shareIntent, App.getInstance().getString(R.string.com_facebook_share_button_text));
        // EXTRA_INITIAL_INTENTS places the story intent alongside the regular share targets in the
        // chooser.
        safeShareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {storyIntent});

        if(App.getInstance().getPackageManager().resolveActivity(safeShareIntent, 0) != null) {
            getContext().startActivity(Intent.createChooser(safeShareIntent, null));
        } else {
            try {
                // The market: scheme needs a store app installed; if none handles it, the https
                // page is tried next.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.instagram.android")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                } catch (ActivityNotFoundException e) {}
            }
        }

        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Instagram");
    }

    /**
     * A plain chooser with no package set, so any app that accepts image/jpeg streams can be
     * picked.
     */
    @OnClick(R.id.shareButton)
    void onShareButton() {
        if (imageUri == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.jalsario.relax.color");
        getContext().startActivity(Intent.createChooser(shareIntent, null));

        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Share");
    }

    /**
     * Sends straight to the package named on the intent. If it is not installed, it opens its
     * store listing in the store app, then in the browser.
     */
    @OnClick(R.id.whatsappButton)
    void onWhatsAppClick() {
        if (imageUri == null) {
            return;
        }
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.jalsario.relax.color");

        try {
            // Started from the application context rather than the dialog's, which is why
            // FLAG_ACTIVITY_NEW_TASK is added above.
            App.getInstance().startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
            } catch (android.content.ActivityNotFoundException anfe) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                } catch (android.content.ActivityNotFoundException e) {}
            }
        }

        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "WhatsApp");
    }

    @OnClick(R.id.socialLeft)
    void onSocialLeftClick() {
        socialScrollView.smoothScrollBy(-100, 0);
    }

    @OnClick(R.id.socialRight)
    void onSocialRightClick() {
        socialScrollView.smoothScrollBy(100, 0);
    }

    /**
     * Copies the cached PNG into the public Pictures/images folder and shows a toast on success.
     */
    @OnClick(R.id.downloadButton)
    void onDownloadButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (App.getInstance().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission a PermissionCheckEvent is posted for a subscriber to
                // request it, and nothing is saved; the user must tap again after granting.
                EventBus.getDefault().post(new PermissionCheckEvent(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
                return;
            }
        }

        if (imageFile == null) {
            return;
        }

        // From Android 10 the file goes through MediaStore with RELATIVE_PATH, so no direct path
        // access is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = App.getInstance().getContentResolver();
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, FileLocations.createImageFileName());
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "images";
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

            final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            try (OutputStream fos = resolver.openOutputStream(uri)) {
                String newImagePath = imageFile.getAbsolutePath();
                // The saved PNG is decoded from disk and re-encoded into the MediaStore stream,
                // because the original bitmap is not kept by the dialog.
                Bitmap resultImage = BitmapFactory.decodeFile(newImagePath, new BitmapFactory.Options());
                resultImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                // The unwritten entry is removed, and no completion message is shown.
                resolver.delete(uri, null, null);
                return;
            }
        } else {
            // Before Android 10 the copy is written directly under the public Pictures directory,
            // with a name from FileLocations.createImageFileName().
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "images");
            if (!file.exists()) {
                file.mkdirs();
            }

            if (imageFile == null) {
                return;
            }

            File sdCardFile = null;
            try {

                file = new File(file, FileLocations.createImageFileName());
                sdCardFile = file;
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            try (FileChannel dst = new FileOutputStream(file).getChannel(); FileChannel src = new FileInputStream(imageFile).getChannel()) {
                // transferTo copies the PNG bytes unchanged, without decoding.
                src.transferTo(0, src.size(), dst);
            } catch (IOException x) {
                x.printStackTrace();
                // A failed copy is neither scanned nor reported as downloaded.
                return;
            }

            // Asks the media scanner to index the new file so gallery apps list it.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(sdCardFile)));
        }

        // Reached only after a successful write on either path, because every failure branch
        // returns first.
        Toast.makeText(getContext(), R.string.download_completed_message, Toast.LENGTH_SHORT).show();
        Analytics.logEventWithItem(Analytics.Event.OnShareClick, "Download");
    }
}
