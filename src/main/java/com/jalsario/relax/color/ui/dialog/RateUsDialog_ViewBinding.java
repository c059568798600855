/*
 * Connects RateUsDialog to its layout. closeBtn is stored on the dialog and wired to onCloseClick.
 * Each of the five star views is wired to onStarClick, with the tapped view passed through. The
 * stars list is built from the same five views in star1 to star5 order. unbind clears the two
 * fields and all six listeners, and throws if called twice.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RateUsDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind, which sets it to null so a repeated call is caught.
   */
  private RateUsDialog target;

  /**
   * These click views are stored only so unbind can detach their listeners.
   */
  private View viewCloseBtn;

  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  public RateUsDialog_ViewBinding(final RateUsDialog target, View source) {
    this.target = target;

    View view;
    // closeBtn serves as both a field and a click target, so one lookup feeds target.closeBtn and
    // the listener.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onCloseClick'");
    target.closeBtn = view;
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "method 'onStarClick'");
    viewStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through lets the one shared handler read the tapped star's tag as the rating.
        target.onStarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "method 'onStarClick'");
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "method 'onStarClick'");
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "method 'onStarClick'");
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "method 'onStarClick'");
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick(v);
      }
    });
    // The star1 to star5 list order is what RateUsDialog uses to number the tags 1 to 5, so
    // reordering this array would change which star gives which rating.
    target.stars = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.star1, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star2, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star3, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star4, "field 'stars'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.star5, "field 'stars'", ImageView.class)});
  }

  @Override
  public void unbind() {
    RateUsDialog target = this.target;
    // target is cleared right after this check, so any later call throws instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.stars = null;

    // Detaching all six listeners keeps later taps from reaching the dialog after its fields are
    // null.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
  }
}
