/*
 * Sale entry typed by the two constants, premium or gems, with a current and an old sku and an
 * item count.
 */
package com.jalsario.relax.color.model;

public class SaleItem {

    public static final int PREMIUM_SALE_ITEM_TYPE = 0;
    public static final int GEMS_SALE_ITEM_TYPE = 1;

    private int type;
    private String sku;
    private String oldSku;
    private int itemCount;
}
