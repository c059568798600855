/*
 * Asks whether to spend keys to unlock a collection, showing its title, key cost and an optional
 * level preview. Yes compares the key balance in AppPrefs with the cost. With enough keys it
 * deducts them, marks the collection unlocked in LevelProgressStore and calls onUnlocked;
 * otherwise it calls onNotEnoughKeys. Either way the dialog closes, and Close and No only dismiss.
 */
package com.jalsario.relax.color.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.model.Level;

import app.AppPrefs;
import app.ImageLoader;
import app.ScreenDensity;

import base.BaseDialog;

import app.progress.LevelProgressStore;

public class DialogUnlockCollection extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.image)
    ImageView image;

    private final JigsawCollection collection;

    private UnlockListener listener;

    /**
     * level may be null, in which case no preview is loaded.
     */
    public DialogUnlockCollection(Context context, JigsawCollection collection, Level level, UnlockListener listener) {
        super(context, R.style.AppTheme);
        this.collection = collection;
        this.listener = listener;
        setContentView(R.layout.dialog_unlock_collection);

        setCancelable(false);

        ButterKnife.bind(this);

        // Dims the screen behind to 0.8 and makes the window background transparent, so only the
        // layout's own card shows.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        title.setText(collection.getTitle());
        message.setText(App.getInstance().getString(R.string.unblock_collection_question, collection.getTitle(), collection.getKeys()));
        if (level != null) {
            // The preview name is the level file name plus the current density scale and ".jpg".
            ImageLoader.loadPreview(level.getFileName() + "." + ScreenDensity.currentScale(image.getContext()) + ".jpg", image);
        }
    }

    /**
     * The close button and No share one handler that only dismisses.
     */
    @OnClick({R.id.closeBtn, R.id.no})
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Once the listener is dropped, a late Yes click only dismisses.
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        if (listener != null) {
            // Example: a cost of 5 with 7 keys spends 5 and leaves 2; with 4 keys nothing is
            // spent.
            if (AppPrefs.getKeysCount() >= collection.getKeys()) {
                AppPrefs.useKeys(collection.getKeys());
                LevelProgressStore.getInstance().unlockCollection(collection.getId());
                listener.onUnlocked();
            } else {
                listener.onNotEnoughKeys();
            }
        }
        dismiss();
    }

    public interface UnlockListener {
        void onUnlocked();

        void onNotEnoughKeys();
    }
}
