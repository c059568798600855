package puzzle;

import android.graphics.Bitmap;

import com.jalsario.relax.color.model.Level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pieces of one level, cut along a BorderGenerator's areas: one GameCell per area with its own
 * bitmap, its home slot on the rows x columns grid and the links to the pieces around that slot.
 * It copies every pixel of the picture, so it is built off the UI thread.
 */
public class PuzzleBoard {
    private final Level level;
    private final List<GameCell> trayCells = new ArrayList<>();
    private final int boardWidth;
    private final int boardHeight;
    private final int rowCount;
    private final int columnCount;

    public PuzzleBoard(BorderGenerator generator) {
        level = generator.getLevel();
        boardWidth = generator.getWidth();
        boardHeight = generator.getHeight();
        rowCount = generator.getRows();
        columnCount = generator.getColumns();

        int cellCount = rowCount * columnCount;
        short[] ids = giveBorderPixelsToPieces(generator.getAreaIds());
        int[] pixels = generator.getPixels();

        // Bounding box of every area in image pixels, index = area id.
        int[] minX = new int[cellCount + 1];
        int[] minY = new int[cellCount + 1];
        int[] maxX = new int[cellCount + 1];
        int[] maxY = new int[cellCount + 1];
        Arrays.fill(minX, Integer.MAX_VALUE);
        Arrays.fill(minY, Integer.MAX_VALUE);
        Arrays.fill(maxX, -1);
        Arrays.fill(maxY, -1);
        for (int y = 0; y < boardHeight; y++) {
            for (int x = 0; x < boardWidth; x++) {
                int id = ids[y * boardWidth + x];
                minX[id] = Math.min(minX[id], x);
                minY[id] = Math.min(minY[id], y);
                maxX[id] = Math.max(maxX[id], x);
                maxY[id] = Math.max(maxY[id], y);
            }
        }

        GameCell[] cellsById = new GameCell[cellCount + 1];
        for (short id = 1; id <= cellCount; id++) {
            int w = maxX[id] - minX[id] + 1;
            int h = maxY[id] - minY[id] + 1;
            // Pixels of other pieces inside the box stay transparent.
            int[] piecePixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int row = (minY[id] + y) * boardWidth + minX[id];
                for (int x = 0; x < w; x++) {
                    if (ids[row + x] == id) {
                        piecePixels[y * w + x] = pixels[row + x];
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(piecePixels, w, h, Bitmap.Config.ARGB_8888);
            cellsById[id] = new GameCell(id, minX[id], minY[id], bitmap);
            trayCells.add(cellsById[id]);
        }

        // The flood fill does not number areas row by row (knobs reach into the next row), so each
        // slot takes the area under its centre. Whole-pixel steps keep a group's offsets equal on
        // every slot.
        int stepX = boardWidth / columnCount;
        int stepY = boardHeight / rowCount;
        GameCell[][] slots = new GameCell[columnCount][rowCount];
        for (int c = 0; c < columnCount; c++) {
            for (int r = 0; r < rowCount; r++) {
                int x = (int) ((c + 0.5f) * boardWidth / columnCount);
                int y = (int) ((r + 0.5f) * boardHeight / rowCount);
                GameCell cell = cellsById[ids[y * boardWidth + x]];
                cell.setPositionX(c);
                cell.setPositionY(r);
                cell.setSlotCenterX(c * stepX + stepX / 2);
                cell.setSlotCenterY(r * stepY + stepY / 2);
                slots[c][r] = cell;
            }
        }

        // Each piece links to the pieces on the slots above, to the left, to the right and below.
        for (int c = 0; c < columnCount; c++) {
            for (int r = 0; r < rowCount; r++) {
                GameCell cell = slots[c][r];
                cell.setTop(r > 0 ? slots[c][r - 1] : null);
                cell.setLeft(c > 0 ? slots[c - 1][r] : null);
                cell.setRight(c < columnCount - 1 ? slots[c + 1][r] : null);
                cell.setBottom(r < rowCount - 1 ? slots[c][r + 1] : null);
            }
        }
    }

    /**
     * Returns a copy of the area ids in which every border pixel (id 0) carries the id of a piece
     * next to it, so the pieces together cover the picture without seams. Each pass reads the
     * previous one, so a border line is split between the pieces on either side of it.
     */
    private short[] giveBorderPixelsToPieces(short[] areaIds) {
        short[] ids = areaIds.clone();
        boolean changed = true;
        while (changed) {
            changed = false;
            short[] previous = ids.clone();
            for (int i = 0; i < previous.length; i++) {
                if (previous[i] != 0) {
                    continue;
                }
                int x = i % boardWidth;
                int y = i / boardWidth;
                short id = 0;
                if (y > 0 && previous[i - boardWidth] != 0) {
                    id = previous[i - boardWidth];
                } else if (x > 0 && previous[i - 1] != 0) {
                    id = previous[i - 1];
                } else if (x < boardWidth - 1 && previous[i + 1] != 0) {
                    id = previous[i + 1];
                } else if (y < boardHeight - 1 && previous[i + boardWidth] != 0) {
                    id = previous[i + boardWidth];
                }
                if (id != 0) {
                    ids[i] = id;
                    changed = true;
                }
            }
        }
        return ids;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * All pieces, in id order. GameView keeps this list and changes it as pieces leave the tray.
     */
    public List<GameCell> getTrayCells() {
        return trayCells;
    }

    public int getBoardWidth() {
        return boardWidth;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
