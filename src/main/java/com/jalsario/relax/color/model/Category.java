/*
 * Holds a titled category of levels with a preview string and a placeholder int array. Only the
 * level list can be replaced after construction.
 */
package com.jalsario.relax.color.model;

import java.util.List;

public class Category {

    private final String title;
    private final String preview;
    private final int[] placeholder;
    /**
     * Not final, unlike the other fields, so setLevels can swap the list. getLevels returns the
     * stored list itself.
     */
    private List<Level> levels;

    public Category(String title, String preview, int[] placeholder, List<Level> levels) {
        this.title = title;
        this.preview = preview;
        this.placeholder = placeholder;
        this.levels = levels;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public int[] getPlaceholder() {
        return placeholder;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }
}
