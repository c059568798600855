package puzzle;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One puzzle piece. column and row are fixed at construction. cellColumn, cellRow, the position
 * and the four neighbour links are set later and stay zero or null until then.
 */
public class GameCell {
    private short id;

    private int column;
    private int row;
    private int cellColumn;
    private int cellRow;

    private RectF bounds;
    private RectF clipBounds;

    private GameCell top;
    private GameCell left;
    private GameCell right;
    private GameCell bottom;
    private Bitmap bitmap;

    private int positionX;
    private int positionY;

    public GameCell(short id, int column, int row, Bitmap bitmap) {
        this.id = id;
        this.column = column;
        this.row = row;
        this.bitmap = bitmap;

        // Both rectangles are allocated once and returned by reference, so callers update them in
        // place.
        bounds = new RectF();
        clipBounds = new RectF();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public GameCell getBottom() {
        return bottom;
    }

    public int getCellColumn() {
        return cellColumn;
    }

    public int getCellRow() {
        return cellRow;
    }

    public short getId() {
        return id;
    }

    public RectF getBounds() {
        return bounds;
    }

    public GameCell getTop() {
        return top;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public GameCell getRight() {
        return right;
    }

    public RectF getClipBounds() {
        return clipBounds;
    }

    public GameCell getLeft() {
        return left;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    /**
     * True when any of the four neighbour links is null, so a cell counts as an edge until all its
     * neighbours are linked.
     */
    public boolean isEdge() {
        return (bottom == null || left == null || top == null || right == null);
    }

    public void setBottom(GameCell bottom) {
        this.bottom = bottom;
    }

    public void setCellColumn(int cellColumn) {
        this.cellColumn = cellColumn;
    }

    public void setCellRow(int cellRow) {
        this.cellRow = cellRow;
    }

    public void setTop(GameCell top) {
        this.top = top;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    @Override
    public String toString() {
        return "GameCell{" + "id=" + id + ", positionX=" + positionX + ", positionY=" + positionY + '}';
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public void setRight(GameCell right) {
        this.right = right;
    }

    public void setLeft(GameCell left) {
        this.left = left;
    }
}
