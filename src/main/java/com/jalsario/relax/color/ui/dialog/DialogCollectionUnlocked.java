/*
 * Announces an unlocked collection: the message names the collection through the
 * unblock_collection string, and the level's preview is shown when a level is given. It dims the
 * screen by 80% and ignores the back key; yes and close both just dismiss, and no listener is
 * involved.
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

import base.BaseDialog;

import app.ImageLoader;
import app.ScreenDensity;

public class DialogCollectionUnlocked extends BaseDialog {

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.image)
    ImageView image;

    public DialogCollectionUnlocked(Context context, JigsawCollection jigsawCollection, Level level) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_collection_unlocked);
        setCancelable(false);
        ButterKnife.bind(this);
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // jigsawCollection must be non-null, because its title is read here and passed as the
        // format argument of the string resource.
        message.setText(App.getInstance().getString(R.string.unblock_collection, jigsawCollection.getTitle()));
        if (level != null) {
            // The name is built as in the not-unlocked dialog, from the file name, the scale and
            // .jpg joined by dots; a null level leaves the image unset.
            ImageLoader.loadPreview(level.getFileName() + "." + ScreenDensity.currentScale(image.getContext()) + ".jpg",
                    image);
        }
    }

    @OnClick(R.id.closeBtn)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.yes)
    void onYesClick() {
        dismiss();
    }
}
