package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ViewFinder;

/**
 * Fills all seven bound fields of the holder. Every id must exist in the bundle item layout and
 * match the requested view type, including the ImageView for the background.
 */
public class BundleShopItemViewHolder_ViewBinding implements Unbinder {
  private BundleShopItemViewHolder target;

  public BundleShopItemViewHolder_ViewBinding(BundleShopItemViewHolder target, View source) {
    this.target = target;

    target.shopItemBg = ViewFinder.findRequiredViewAsType(source, R.id.shopItemBg, "field 'shopItemBg'", ImageView.class);
    target.shopItemTitle = ViewFinder.findRequiredViewAsType(source, R.id.shopItemTitle, "field 'shopItemTitle'", TextView.class);
    target.shopItemHintCountText = ViewFinder.findRequiredViewAsType(source, R.id.shopItemHintCountText, "field 'shopItemHintCountText'", TextView.class);
    target.shopItemBucketCountText = ViewFinder.findRequiredViewAsType(source, R.id.shopItemBucketCountText, "field 'shopItemBucketCountText'", TextView.class);
    target.buyBtnPriceText = ViewFinder.findRequiredViewAsType(source, R.id.buyBtnPriceText, "field 'buyBtnPriceText'", TextView.class);
    target.shopStickerRoot = ViewFinder.findRequiredViewAsType(source, R.id.shopStickerRoot, "field 'shopStickerRoot'", ViewGroup.class);
    target.shopStickerPercent = ViewFinder.findRequiredViewAsType(source, R.id.shopStickerPercent, "field 'shopStickerPercent'", TextView.class);
  }

}
