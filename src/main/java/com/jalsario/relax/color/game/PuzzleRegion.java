package com.jalsario.relax.color.game;

import puzzle.GameCell;

import java.util.ArrayList;
import java.util.List;

/**
 * A rectangle given by start and end coordinates that collects game cells. getItems returns the
 * live list in the order the cells were added.
 */
class PuzzleRegion {

    private List<GameCell> items;
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    public PuzzleRegion(int startX, int startY, int endX, int endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        items = new ArrayList<>();
    }

    public void addItem(GameCell item) {
        items.add(item);
    }

    public List<GameCell> getItems() {
        return items;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }
}
