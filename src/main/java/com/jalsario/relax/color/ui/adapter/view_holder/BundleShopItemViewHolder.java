/*
 * Renders one bundle shop offer in a RecyclerView row: a background image, a title, hint and
 * bucket counts, the price, and an optional discount sticker. The views are bound once in the
 * constructor. bind refills them every time the row shows another item.
 */
package com.jalsario.relax.color.ui.adapter.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsario.jigsaw.puzzle.relax.R;

import com.jalsario.relax.color.model.ShopItem;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class BundleShopItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shopItemHintCountText)
    TextView shopItemHintCountText;
    @BindView(R.id.buyBtnPriceText)
    TextView buyBtnPriceText;
    @BindView(R.id.shopItemBg)
    ImageView shopItemBg;
    @BindView(R.id.shopItemBucketCountText)
    TextView shopItemBucketCountText;
    @BindView(R.id.shopItemTitle)
    TextView shopItemTitle;
    @BindView(R.id.shopStickerRoot)
    ViewGroup shopStickerRoot;
    @BindView(R.id.shopStickerPercent)
    TextView shopStickerPercent;

    public BundleShopItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ShopItem item) {
        // Picasso loads the image asynchronously, so the rest of bind runs before the background
        // appears.
        Picasso.get().load(item.getBundleBg()).into(shopItemBg);
        shopItemTitle.setText(item.getBundleTitle());
        // The hint and bucket counts are integers and are converted with String.valueOf.
        shopItemHintCountText.setText(String.valueOf(item.getHintCount()));
        shopItemBucketCountText.setText(String.valueOf(item.getBucketCount()));
        buyBtnPriceText.setText(item.getPrice());
        // A discount of 0 or less hides the sticker with GONE; a positive value such as 15 shows
        // the item's sticker background with the text "15%".
        if (item.getDiscountPercent() > 0) {
            shopStickerRoot.setBackgroundResource(item.getStickerResId());
            shopStickerRoot.setVisibility(View.VISIBLE);
            shopStickerPercent.setText(String.format(Locale.getDefault(), "%d%%", item.getDiscountPercent()));
        } else {
            shopStickerRoot.setVisibility(View.GONE);
        }
    }
}
