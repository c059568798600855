/*
 * Shows a level's preview image with yes and close buttons over an 80% dim that the back key
 * cannot cancel. Yes notifies the listener, if one is still held, and always dismisses; close only
 * dismisses. The listener reference is dropped when the dialog leaves the window, so no callback
 * reaches the caller after that.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.model.Level;

import base.BaseDialog;

import app.ImageLoader;
import app.ScreenDensity;

public class DialogCollectionNotUnlocked extends BaseDialog {

    @BindView(R.id.image)
    ImageView image;

    private CollectionNotUnlockedListener listener;

    public DialogCollectionNotUnlocked(Context context, Level level, CollectionNotUnlockedListener listener) {
        super(context, R.style.AppTheme);
        this.listener = listener;

        setContentView(R.layout.dialog_collection_not_unlocked);
        setCancelable(false);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (level != null) {
            // Builds the name from the level's file name, the current screen scale and a jpg
            // suffix: a file name lake and a scale of 2 give lake.2.jpg. With a null level nothing
            // is loaded.
            ImageLoader.loadPreview(level.getFileName() + "." + ScreenDensity.currentScale(image.getContext()) + ".jpg",
                    image);
        }
    }

    @OnClick(R.id.closeBtn)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        if (listener != null) {
            listener.onUnlockConfirmed();
        }
        dismiss();
    }

    public interface CollectionNotUnlockedListener {
        void onUnlockConfirmed();
    }
}
