package app.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * One page of the gallery's promo banner pager: the banner picture, which opens the promoted app
 * when tapped.
 */
public class PromoBannerView extends FrameLayout {

    public PromoBannerView(Context context, int layoutRes, int imageRes, OnClickListener listener) {
        super(context);
        inflate(context, layoutRes, this);
        ImageView image = findViewById(R.id.promoImage);
        image.setImageResource(imageRes);
        image.setOnClickListener(listener);
    }
}
