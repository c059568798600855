/*
 * Exposes an item type and package name through getters only; nothing here assigns them.
 */
package com.jalsario.relax.color.model;

public class LanviTecItem {

    private int itemType;
    private String packageName;

    public int getItemType() {
        return itemType;
    }

    public String getPackageName() {
        return packageName;
    }
}
