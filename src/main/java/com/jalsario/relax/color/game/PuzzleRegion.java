package com.jalsario.relax.color.game;

import puzzle.GameCell;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot of the board, collecting the game cells that lie on it. startX and startY are its
 * column and row, centerX and centerY its centre in picture pixels. getItems returns the
 * live list in the order the cells were added.
 */
class PuzzleRegion {

    private List<GameCell> items;
    private int startX;
    private int startY;
    private int centerX;
    private int centerY;

    public PuzzleRegion(int startX, int startY, int centerX, int centerY) {
        this.startX = startX;
        this.startY = startY;
        this.centerX = centerX;
        this.centerY = centerY;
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

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }
}
