/*
 * Connects a bundle shop row holder to its layout. The constructor finds each of the seven
 * required views by id, casts it to the declared type, and stores it in the holder. unbind clears
 * all seven fields and is allowed only once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class BundleShopItemViewHolder_ViewBinding implements Unbinder {
  private BundleShopItemViewHolder target;

  public BundleShopItemViewHolder_ViewBinding(BundleShopItemViewHolder target, View source) {
    // The holder is remembered so unbind can reach its fields later and detect a repeated call.
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the quoted field name appears
    // in that error message.
    target.shopItemBg = Utils.findRequiredViewAsType(source, R.id.shopItemBg, "field 'shopItemBg'", ImageView.class);
    target.shopItemTitle = Utils.findRequiredViewAsType(source, R.id.shopItemTitle, "field 'shopItemTitle'", TextView.class);
    target.shopItemHintCountText = Utils.findRequiredViewAsType(source, R.id.shopItemHintCountText, "field 'shopItemHintCountText'", TextView.class);
    target.shopItemBucketCountText = Utils.findRequiredViewAsType(source, R.id.shopItemBucketCountText, "field 'shopItemBucketCountText'", TextView.class);
    target.buyBtnPriceText = Utils.findRequiredViewAsType(source, R.id.buyBtnPriceText, "field 'buyBtnPriceText'", TextView.class);
    target.shopStickerRoot = Utils.findRequiredViewAsType(source, R.id.shopStickerRoot, "field 'shopStickerRoot'", ViewGroup.class);
    target.shopStickerPercent = Utils.findRequiredViewAsType(source, R.id.shopStickerPercent, "field 'shopStickerPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    BundleShopItemViewHolder target = this.target;
    // Once target has been set to null, any further unbind call throws IllegalStateException
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the row's views from the holder.
    target.shopItemBg = null;
    target.shopItemTitle = null;
    target.shopItemHintCountText = null;
    target.shopItemBucketCountText = null;
    target.buyBtnPriceText = null;
    target.shopStickerRoot = null;
    target.shopStickerPercent = null;
  }
}
