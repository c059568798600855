/*
 * Displays one hint shop offer in a RecyclerView row: how many hints it gives, its price, and an
 * optional discount sticker. The views are bound once in the constructor. bind refreshes them for
 * each item the row shows.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.ShopItem;

import java.util.Locale;

public class HintShopItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shopItemHintCountText)
    TextView shopItemHintCountText;
    @BindView(R.id.buyBtnPriceText)
    TextView buyBtnPriceText;
    @BindView(R.id.shopStickerRoot)
    ViewGroup shopStickerRoot;
    @BindView(R.id.shopStickerPercent)
    TextView shopStickerPercent;

    public HintShopItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ShopItem item) {
        // The hint count is an integer and goes through String.valueOf before reaching the
        // TextView.
        shopItemHintCountText.setText(String.valueOf(item.getHintCount()));
        buyBtnPriceText.setText(item.getPrice());
        // Only a positive discount shows the sticker; zero hides it with GONE so the layout
        // collapses the space.
        if (item.getDiscountPercent() > 0) {
            shopStickerRoot.setBackgroundResource(item.getStickerResId());
            shopStickerRoot.setVisibility(View.VISIBLE);
            // With a discount of 40 the doubled percent sign yields the text "40%".
            shopStickerPercent.setText(String.format(Locale.getDefault(), "%d%%", item.getDiscountPercent()));
        } else {
            shopStickerRoot.setVisibility(View.GONE);
        }
    }
}
