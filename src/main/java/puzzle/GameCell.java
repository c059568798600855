package puzzle;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One puzzle piece. imageX and imageY, the top left of its bitmap in the picture, are fixed at
 * construction. slotCenterX and slotCenterY (the centre of its own slot in picture pixels), the
 * position (its slot's column and row) and the four neighbour links are set later and stay zero or
 * null until then.
 */
public class GameCell {
    private short id;

    private int imageX;
    private int imageY;
    private int slotCenterX;
    private int slotCenterY;

    private RectF bounds;
    private RectF clipBounds;

    private GameCell top;
    private GameCell left;
    private GameCell right;
    private GameCell bottom;
    private Bitmap bitmap;

    private int positionX;
    private int positionY;

    public GameCell(short id, int imageX, int imageY, Bitmap bitmap) {
        this.id = id;
        this.imageX = imageX;
        this.imageY = imageY;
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

    public int getSlotCenterX() {
        return slotCenterX;
    }

    public int getSlotCenterY() {
        return slotCenterY;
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

    public int getImageX() {
        return imageX;
    }

    public int getImageY() {
        return imageY;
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

    public void setSlotCenterX(int slotCenterX) {
        this.slotCenterX = slotCenterX;
    }

    public void setSlotCenterY(int slotCenterY) {
        this.slotCenterY = slotCenterY;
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
