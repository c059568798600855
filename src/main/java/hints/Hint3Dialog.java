package hints;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.Picasso;

import base.BaseDialog;

/**
 * Game hint 3: shows the whole picture of the level being played. A tap anywhere closes it.
 */
public class Hint3Dialog extends BaseDialog {

    @BindView(R.id.hint3Image)
    ImageView image;

    public Hint3Dialog(Context context, Level level) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_hint3);
        setCancelable(true);
        ButterKnife.bind(this);

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The picture the pieces were cut from is already on disk while the level is played.
        Picasso.get().load(AmazonApi.getInstance().getLevelImageFile(level)).into(image);
    }

    @OnClick(R.id.hint3Root)
    void onCloseClick() {
        dismiss();
    }
}
