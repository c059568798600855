package com.jalsario.relax.color.model;

import java.util.List;

/**
 * Music shop entry whose tracks list can nest further entries; it has no accessors.
 */
public class MusicShopItem {

    public static final int TYPE_TRACK = 0;

    private int id;
    private int type;
    private String title;
    private String sku;
    private int gemsPrice;
    private int btnBg;
    private List<MusicShopItem> tracks;
}
