package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import binding.ViewFinder;

/**
 * Fills the holder's four package-private fields. Each id must exist in the item layout, and each
 * view must match the requested type.
 */
public class BucketShopItemViewHolder_ViewBinding implements Unbinder {
  private BucketShopItemViewHolder target;

  public BucketShopItemViewHolder_ViewBinding(BucketShopItemViewHolder target, View source) {
    this.target = target;

    target.shopItemHintCountText = ViewFinder.findRequiredViewAsType(source, R.id.shopItemHintCountText, "field 'shopItemHintCountText'", TextView.class);
    target.buyBtnPriceText = ViewFinder.findRequiredViewAsType(source, R.id.buyBtnPriceText, "field 'buyBtnPriceText'", TextView.class);
    target.shopStickerRoot = ViewFinder.findRequiredViewAsType(source, R.id.shopStickerRoot, "field 'shopStickerRoot'", ViewGroup.class);
    target.shopStickerPercent = ViewFinder.findRequiredViewAsType(source, R.id.shopStickerPercent, "field 'shopStickerPercent'", TextView.class);
  }

}
