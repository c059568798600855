package com.jalsario.relax.color.model;

import java.util.List;

/**
 * Pack of levels with an id, sku, string id, price, int title and background ids, and an unlocked
 * flag, without accessors.
 */
public class Pack {

    private int id;
    private String sku;
    private String stringId;
    private int price;
    private int title;
    private int labelBgResId;
    private int bgResId;
    private List<Level> levels;

    private boolean isUnlocked;
}
