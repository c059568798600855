/*
 * Shows one bucket shop offer in a RecyclerView row: the number of buckets, the price, and an
 * optional discount sticker. The constructor binds the row's views once. bind can then be called
 * again whenever the row is recycled for another item.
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

public class BucketShopItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shopItemHintCountText)
    TextView shopItemHintCountText;
    @BindView(R.id.buyBtnPriceText)
    TextView buyBtnPriceText;
    @BindView(R.id.shopStickerRoot)
    ViewGroup shopStickerRoot;
    @BindView(R.id.shopStickerPercent)
    TextView shopStickerPercent;

    public BucketShopItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ShopItem item) {
        // The bucket count is an integer, so it goes through String.valueOf before being set.
        shopItemHintCountText.setText(String.valueOf(item.getBucketCount()));
        buyBtnPriceText.setText(item.getPrice());
        // The sticker is shown only for a positive discount; zero or negative hides it with GONE,
        // so it takes no space.
        if (item.getDiscountPercent() > 0) {
            shopStickerRoot.setBackgroundResource(item.getStickerResId());
            shopStickerRoot.setVisibility(View.VISIBLE);
            // The doubled percent sign prints a literal one, so a discount of 25 is shown as
            // "25%".
            shopStickerPercent.setText(String.format(Locale.getDefault(), "%d%%", item.getDiscountPercent()));
        } else {
            shopStickerRoot.setVisibility(View.GONE);
        }
    }
}
