/*
 * Asks the user for a rating of one to five stars in a dimmed dialog that back presses and outside
 * taps can't dismiss. Its close view fades in after four seconds. Each star view carries its
 * rating as a tag. A tap fills the stars up to that one, logs the rating, opens the store page for
 * four or five stars, and dismisses shortly after. Both the close path and any rating first show
 * the ratingDialog the caller passed in.
 */
package com.jalsario.relax.color.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.Analytics;
import app.AppPrefs;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.squareup.picasso.Picasso;

import base.BaseDialog;

import java.util.List;

import animation.TutorialAnimation;

public class RateUsDialog extends BaseDialog {
    @BindViews({R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5})
    List<ImageView> stars;
    @BindView(R.id.closeBtn)
    View closeBtn;
    /**
     * This second dialog is shown when this one is left, whether by a rating or by the close view.
     */
    private final Dialog ratingDialog;

    public RateUsDialog(Context context, Dialog ratingDialog) {
        super(context, R.style.AppTheme);
        setContentView(R.layout.dialog_rate_us);
        setCancelable(false);
        ButterKnife.bind(this);

        this.ratingDialog = ratingDialog;

        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // preload the filled and empty star images
        Picasso.get().load(R.drawable.rate_star_filled).fetch();
        // These two fetches only warm Picasso's cache, so the later swaps between images happen
        // without a reload.
        Picasso.get().load(R.drawable.rate_star_empty).fetch();
        // The tags run from 1 to 5 in list order, so star1 gets 1 and star5 gets 5; onStarClick
        // reads the tag as the rating.
        int i = 0;
        for (ImageView star : stars) {
            star.setTag(i + 1);
            Picasso.get().load(R.drawable.rate_star_empty).into(star);
            i++;
        }

        // After 4000 ms, the close view's alpha is animated from 0 to 1 over 500 ms.
        closeBtn.postDelayed(() -> animateCloseButton(), 4000);
    }

    private void submitRating(int rate) {
        ratingDialog.show();
        Analytics.logEventWithQuantity(Analytics.Event.RatingGiven, rate);
        // Only 4 and 5 lead to the store. For example, a rating of 3 logs the rating and dismisses
        // without marking the rating done.
        if (rate >= 4) {
            try {
                // The market: URI targets the Play Store app. If no app handles it, the web URL is
                // tried next, and if that also fails the error is ignored.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
            }

            // The rating is marked done after a 4 or 5 even when neither link opened.
            AppPrefs.markRatingDone();
        }

        if (rate == 5) {
            Analytics.logSimpleEvent(Analytics.Event.RateUs5StarsGiven);
        }

        // Dismissal waits 200 ms, which leaves the newly filled stars on screen for that time.
        getWindow().getDecorView().postDelayed(() -> dismiss(), 200);
    }

    @OnClick({R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5})
    void onStarClick(View view) {
        // For example, tapping star3 gives a rate of 3: the stars tagged 1 to 3 get the filled
        // image, and 4 and 5 get the empty one.
        int rate = (int) view.getTag();
        for (ImageView star : stars) {
            if ((int) star.getTag() <= rate) {
                Picasso.get().load(R.drawable.rate_star_filled).into(star);
            } else {
                Picasso.get().load(R.drawable.rate_star_empty).into(star);
            }
        }
        submitRating(rate);
    }

    private void animateCloseButton() {
        TutorialAnimation.animate(closeBtn)
                .duration(500)
                .alpha(0, 1)
                .start();
    }

    @OnClick(R.id.closeBtn)
    void onCloseClick() {
        ratingDialog.show();
        dismiss();
    }
}
