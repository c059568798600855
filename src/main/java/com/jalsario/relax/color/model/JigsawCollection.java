/*
 * Describes a collection of levels with an id, title, preview string, a keys count and a
 * placeholder array. Every field except the level list is final. setLevels replaces the list, and
 * getLevels hands back the stored list itself. The placeholder has no getter here.
 */
package com.jalsario.relax.color.model;

import java.util.List;

public class JigsawCollection {

    private final String id;
    private final String title;
    private final String preview;
    private final int keys;
    private final int[] placeholder;
    private List<Level> levels;

    public JigsawCollection(String id, String title, String preview, int keys, int[] placeholder, List<Level> levels) {
        this.id = id;
        this.title = title;
        this.preview = preview;
        this.keys = keys;
        this.placeholder = placeholder;
        this.levels = levels;
    }

    public String getId() {
        return id;
    }

    public int getKeys() {
        return keys;
    }

    public List<Level> getLevels() {
        return levels;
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
