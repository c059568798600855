/*
 * Tells the player that a level is now unlocked, showing its density-specific preview on a dimmed,
 * non-cancellable window. Pressing OK posts a LevelUnlockedEvent for the level on the default
 * EventBus and then closes, so any subscriber acts only after the player acknowledges.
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

import events.LevelUnlockedEvent;

import app.ImageLoader;
import app.ScreenDensity;

import org.greenrobot.eventbus.EventBus;

public class LevelUnlockedDialog extends BaseDialog {

    @BindView(R.id.previewView)
    ImageView previewView;

    private final Level level;

    public LevelUnlockedDialog(Context context, Level level) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_level_unlocked);

        setCancelable(false);

        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.level = level;

        // Unlike the collection dialog, the preview name uses the level's own file extension
        // instead of a fixed ".jpg".
        ImageLoader.loadPreviewConfigured(
                level.getFileName() + "." + ScreenDensity.currentScale(getContext()) + level.getFileExtension(),
                previewView, null);
    }

    @OnClick(R.id.ok)
    void onOkClick() {
        // Posting comes before dismiss, so subscribers run while the dialog is still showing if
        // the event is delivered on the same thread.
        EventBus.getDefault().post(new LevelUnlockedEvent(level));
        dismiss();
    }
}
