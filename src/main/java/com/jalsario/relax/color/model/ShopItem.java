/*
 * Immutable shop offer whose type is one of the four TYPE constants. It carries an sku, price
 * text, hint and bucket counts, a sticker resource id, a discount percent, and a bundle title and
 * background. The constructor sets every value once, and getters read them back.
 */
package com.jalsario.relax.color.model;

public class ShopItem {
    public static final int TYPE_HINTS = 0;
    public static final int TYPE_BUCKETS = 1;
    public static final int TYPE_BUNDLE = 2;
    public static final int TYPE_PREMIUM = 3;

    private final int type;
    private final String sku;
    private final String price;
    private final int hintCount;
    private final int bucketCount;
    private final int stickerResId;
    private final int discountPercent;
    private final String bundleTitle;
    private final int bundleBg;

    /**
     * Argument order differs from field order: sku, hintCount and bucketCount come before type and
     * price. Callers must keep this sequence, since swapping the two int counts, or type with
     * either of them, still compiles.
     */
    public ShopItem(String sku, int hintCount, int bucketCount, int type, String price, int stickerResId, int discountPercent, String bundleTitle, int bundleBg) {
        this.sku = sku;
        this.hintCount = hintCount;
        this.bucketCount = bucketCount;
        this.type = type;
        this.price = price;
        this.stickerResId = stickerResId;
        this.discountPercent = discountPercent;
        this.bundleTitle = bundleTitle;
        this.bundleBg = bundleBg;
    }

    public int getBucketCount() {
        return bucketCount;
    }

    public int getBundleBg() {
        return bundleBg;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getHintCount() {
        return hintCount;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public int getStickerResId() {
        return stickerResId;
    }

    public int getType() {
        return type;
    }
}
