/*
 * Wraps a level and its bitmap, copying the bitmap's colour values once at construction into a
 * row-major int array of width*height entries; getPixels returns that copy.
 */
package puzzle;

import android.graphics.Bitmap;

import com.jalsario.relax.color.model.Level;

public class LevelBitmap {
    private final Bitmap bitmap;

    private final Level level;

    private final int[] pixels;
    private final int width;
    private final int height;

    public LevelBitmap(Level level, Bitmap bitmap) {
        this.level = level;
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public int getHeight() {
        return height;
    }

    public Level getLevel() {
        return level;
    }

    public int[] getPixels() {
        return pixels;
    }

    public int getWidth() {
        return width;
    }
}
