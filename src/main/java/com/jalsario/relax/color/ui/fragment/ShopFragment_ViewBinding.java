/*
 * Binds a ShopFragment's view fields to views found under a given root, and routes clicks on five
 * buttons to the fragment's handler methods. The constructor runs once per binding. It looks up
 * each view by id with ButterKnife's required-view helpers, which throw when an id is missing or
 * the view has the wrong type. The quoted description strings are used only in those error
 * messages. The five clickable views are also kept in fields of this binding so that unbind can
 * detach their listeners. unbind then clears every fragment field and can run only once.
 */
package com.jalsario.relax.color.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsario.jigsaw.puzzle.relax.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets this to null, which marks the binding as cleared.
   */
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds its own TextView field
   * for the same view.
   */
  private View buy2View;

  private View buy3View;

  private View buy4View;

  /**
   * The details button and buy1 get no fragment field, so these binding fields are their only
   * stored references.
   */
  private View detailsButtonView;

  private View buy1View;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it and
    // attach the listener.
    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.hintBackground = Utils.findRequiredViewAsType(source, R.id.hintBackground, "field 'hintBackground'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.itemBox1 = Utils.findRequiredViewAsType(source, R.id.itemBox1, "field 'itemBox1'", ImageView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", ImageView.class);
    target.sticker1 = Utils.findRequiredViewAsType(source, R.id.sticker1, "field 'sticker1'", ImageView.class);
    target.itemBox2 = Utils.findRequiredViewAsType(source, R.id.itemBox2, "field 'itemBox2'", ImageView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", ImageView.class);
    target.sticker2 = Utils.findRequiredViewAsType(source, R.id.sticker2, "field 'sticker2'", ImageView.class);
    // One lookup serves both the buy2 field and the buy2ButtonClick handler, so the untyped find
    // comes first and the cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'buy2ButtonClick'");
    target.buy2 = Utils.castView(view, R.id.buy2, "field 'buy2'", TextView.class);
    buy2View = view;
    // Each handler is a ButterKnife debouncing listener that calls straight into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy2ButtonClick();
      }
    });
    target.itemBox3 = Utils.findRequiredViewAsType(source, R.id.itemBox3, "field 'itemBox3'", ImageView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", ImageView.class);
    target.sticker3 = Utils.findRequiredViewAsType(source, R.id.sticker3, "field 'sticker3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy3, "field 'buy3' and method 'buy3ButtonClick'");
    target.buy3 = Utils.castView(view, R.id.buy3, "field 'buy3'", TextView.class);
    buy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy3ButtonClick();
      }
    });
    target.itemBox4 = Utils.findRequiredViewAsType(source, R.id.itemBox4, "field 'itemBox4'", ImageView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", ImageView.class);
    target.sticker4 = Utils.findRequiredViewAsType(source, R.id.sticker4, "field 'sticker4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy4, "field 'buy4' and method 'buy4ButtonClick'");
    target.buy4 = Utils.castView(view, R.id.buy4, "field 'buy4'", TextView.class);
    buy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy4ButtonClick();
      }
    });
    target.space1 = Utils.findRequiredView(source, R.id.space1, "field 'space1'");
    target.premiumContainer = Utils.findRequiredView(source, R.id.premiumContainer, "field 'premiumContainer'");
    target.space2 = Utils.findRequiredView(source, R.id.space2, "field 'space2'");
    // Looked up only for its click handler; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.detailsButton, "method 'detailsButtonClick'");
    detailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.detailsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy1, "method 'buy1ButtonClick'");
    buy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy1ButtonClick();
      }
    });
  }

  /**
   * Releases every view reference so the fragment no longer holds the old view tree after its
   * views go away.
   */
  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure part way still leaves the binding marked as
    // cleared.
    this.target = null;

    target.background = null;
    target.hintBackground = null;
    target.frame = null;
    target.avatar = null;
    target.itemBox1 = null;
    target.item1 = null;
    target.sticker1 = null;
    target.itemBox2 = null;
    target.item2 = null;
    target.sticker2 = null;
    target.buy2 = null;
    target.itemBox3 = null;
    target.item3 = null;
    target.sticker3 = null;
    target.buy3 = null;
    target.itemBox4 = null;
    target.item4 = null;
    target.sticker4 = null;
    target.buy4 = null;
    target.space1 = null;
    target.premiumContainer = null;
    target.space2 = null;

    // Listeners are removed because each anonymous listener captures the fragment; a view that
    // outlives this binding would otherwise keep calling into it.
    buy2View.setOnClickListener(null);
    buy2View = null;
    buy3View.setOnClickListener(null);
    buy3View = null;
    buy4View.setOnClickListener(null);
    buy4View = null;
    detailsButtonView.setOnClickListener(null);
    detailsButtonView = null;
    buy1View.setOnClickListener(null);
    buy1View = null;
  }
}
