package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds closeBtn and the five stars of dialog_rate_us to RateUsDialog.
 */
public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  private View viewCloseBtn;

  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  public RateUsDialog_ViewBinding(final RateUsDialog target, View source) {
    this.target = target;

    View view;
    // closeBtn is both a field, used for the delayed fade, and the close click target.
    view = ViewFinder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onCloseClick'");
    target.closeBtn = view;
    viewCloseBtn = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.star1, "method 'onStarClick'");
    viewStar1 = view;
    // Star listeners pass the tapped view on, since onStarClick reads the rating from its tag.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.star2, "method 'onStarClick'");
    viewStar2 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.star3, "method 'onStarClick'");
    viewStar3 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.star4, "method 'onStarClick'");
    viewStar4 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.star5, "method 'onStarClick'");
    viewStar5 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    // Order star1..star5 matters. RateUsDialog tags the stars 1..5 by their position in this list,
    // so reordering it changes the rating each star gives.
    target.stars = ViewFinder.listOf(new ImageView[]{ViewFinder.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class), ViewFinder.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class), ViewFinder.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class), ViewFinder.findRequiredViewAsType(source, R.id.star4, "field 'stars'", ImageView.class), ViewFinder.findRequiredViewAsType(source, R.id.star5, "field 'stars'", ImageView.class)});
  }
}
