/*
 * Binds a hint shop row holder to its layout. The constructor finds the four required views by id
 * and stores them in the holder. unbind clears them and may be called only once.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class HintShopItemViewHolder_ViewBinding implements Unbinder {
  private HintShopItemViewHolder target;

  /**
   * The holder reference is kept both to clear its fields later and to detect a second unbind.
   */
  public HintShopItemViewHolder_ViewBinding(HintShopItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field in the message.
    target.shopItemHintCountText = Utils.findRequiredViewAsType(source, R.id.shopItemHintCountText, "field 'shopItemHintCountText'", TextView.class);
    target.buyBtnPriceText = Utils.findRequiredViewAsType(source, R.id.buyBtnPriceText, "field 'buyBtnPriceText'", TextView.class);
    target.shopStickerRoot = Utils.findRequiredViewAsType(source, R.id.shopStickerRoot, "field 'shopStickerRoot'", ViewGroup.class);
    target.shopStickerPercent = Utils.findRequiredViewAsType(source, R.id.shopStickerPercent, "field 'shopStickerPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    HintShopItemViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopItemHintCountText = null;
    target.buyBtnPriceText = null;
    target.shopStickerRoot = null;
    target.shopStickerPercent = null;
  }
}
