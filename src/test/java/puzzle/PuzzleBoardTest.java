/*
 * Cuts a generated 200 x 160 picture into 3 x 3 and 4 x 4 grids with BorderGenerator and builds a
 * PuzzleBoard from each. For each board it checks the shape, that every grid slot holds exactly
 * one tray cell, and that the top, left, right and bottom links point to the neighbouring slots.
 * It also checks that the non-transparent pixels of all the piece bitmaps cover the picture
 * exactly once, each with the picture's own colour.
 */
package puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.jalsario.relax.color.api.JsonLevel;
import com.jalsario.relax.color.model.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleBoardTest {

    /** A level whose picture has a different colour in every pixel, cut into size x size pieces. */
    public static BorderGenerator cut(String name, int width, int height, int size) {
        // The level is parsed from JSON that holds only its i field, so each board gets its own
        // level name.
        Level level = new Level(new Gson().fromJson("{\"i\":\"" + name + "\"}", JsonLevel.class));
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red is x and green is y, both under 256 in these tests, so no two pixels share a
                // colour; for example, pixel (3, 5) becomes rgb(3, 5, 15).
                picture.setPixel(x, y, Color.rgb(x, y, (x * y) & 0xFF));
            }
        }
        return new BorderGenerator(new LevelBitmap(level, picture), size);
    }

    @Test
    public void piecesCoverGridAndPictureAndLinkAsGameViewReads() {
        for (int size : new int[]{3, 4}) {
            // 200 and 160 do not divide by 3, so the size-3 board must also place the leftover
            // pixels; with size 4 the pieces are 50 x 40.
            BorderGenerator generator = cut("board" + size, 200, 160, size);
            PuzzleBoard board = new PuzzleBoard(generator);
            assertEquals(size, board.getRowCount());
            assertEquals(size, board.getColumnCount());
            assertEquals(size * size, board.getTrayCells().size());

            // Indexed [x][y], column first, matching positionX and positionY.
            GameCell[][] slots = new GameCell[size][size];
            for (GameCell cell : board.getTrayCells()) {
                // A slot that is already filled would mean two cells claim the same position.
                assertEquals(null, slots[cell.getPositionX()][cell.getPositionY()]);
                slots[cell.getPositionX()][cell.getPositionY()] = cell;
            }
            for (int c = 0; c < size; c++) {
                for (int r = 0; r < size; r++) {
                    GameCell cell = slots[c][r];
                    // assertSame requires the very cell found in that slot, and null on edges
                    // where no neighbour exists.
                    assertSame(r > 0 ? slots[c][r - 1] : null, cell.getTop());
                    assertSame(c > 0 ? slots[c - 1][r] : null, cell.getLeft());
                    assertSame(c < size - 1 ? slots[c + 1][r] : null, cell.getRight());
                    assertSame(r < size - 1 ? slots[c][r + 1] : null, cell.getBottom());
                }
            }

            // Every pixel of the picture belongs to exactly one piece, with its own colour.
            int[] pixels = generator.getPixels();
            // Counts how many pieces claim each picture pixel.
            int[] covered = new int[pixels.length];
            for (GameCell cell : board.getTrayCells()) {
                Bitmap bitmap = cell.getBitmap();
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        int color = bitmap.getPixel(x, y);
                        // Only pixels with non-zero alpha belong to the piece; transparent ones
                        // lie outside its cut shape.
                        if (Color.alpha(color) != 0) {
                            // Maps a piece pixel to the picture's row-major index with width 200;
                            // for example, a piece at image (50, 40) and pixel (2, 3) give (40 +
                            // 3) * 200 + 50 + 2 = 8652.
                            int i = (cell.getImageY() + y) * 200 + cell.getImageX() + x;
                            assertEquals(pixels[i], color);
                            covered[i]++;
                        }
                    }
                }
            }
            Set<Integer> counts = new HashSet<>();
            for (int count : covered) {
                counts.add(count);
            }
            // Only the set {1} passes: a 0 means a pixel that no piece shows, and a 2 means a
            // pixel shown twice.
            assertEquals(Set.of(1), counts);
        }
    }
}
