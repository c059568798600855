/*
 * Cuts a level's picture into a levelSize by levelSize grid of jigsaw pieces, all inside the
 * constructor. Each attempt seeds the random generator from the level's stored seed, or from the
 * clock when none is stored, draws wavy cut lines with one tab per cell edge onto an alpha-only
 * bitmap, and copies it into borderMask. floodFill then labels each connected unpainted region in
 * areaIds with ids counting up from 1. An attempt is accepted only when exactly columns*rows
 * regions are found before any region under a quarter of the expected cell area; its seed is then
 * saved so the same level and size redraw the same cuts.
 */
package puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.SparseIntArray;

import app.AppPrefs;
import com.jalsario.relax.color.model.Level;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class BorderGenerator {
    private final Random random;

    private final Level level;
    private final int[] pixels;
    private final int width;
    private final int height;

    private final int columns;
    private final int rows;

    private List<Path> paths;

    /**
     * Row-major, one entry per pixel: 0 for border pixels, otherwise the id of the piece the pixel
     * belongs to.
     */
    private short[] areaIds;

    /**
     * One byte per pixel from the ALPHA_8 bitmap; 0 means the border paint left the pixel
     * untouched, and antialiased edge pixels are nonzero, so they count as border.
     */
    private byte[] borderMask;

    public BorderGenerator(LevelBitmap levelBitmap, int levelSize) {
        random = new Random();

        this.level = levelBitmap.getLevel();

        this.width = levelBitmap.getWidth();
        this.height = levelBitmap.getHeight();
        this.pixels = levelBitmap.getPixels();

        this.columns = levelSize;
        this.rows = levelSize;

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.BLACK);
        // A stroke width of 0 draws a one-pixel hairline whatever the scale.
        borderPaint.setStrokeWidth(0);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        borderPaint.setStyle(Paint.Style.STROKE);

        float stepX = (float) width / columns;
        float stepY = (float) height / rows;

        // Marks the x positions at 30% and 70% across each column; a horizontal cut replaces the
        // stretch between each pair with a tab. Example: width 600 and 3 columns give stepX 200
        // and marks at 60, 140, 260, 340, 460 and 540.
        SparseIntArray verticalLines = new SparseIntArray();
        for (int i = 0; i < columns; i++) {
            float x = i * stepX;
            verticalLines.put((int) (x + stepX * 0.3f), 1);
            verticalLines.put((int) (x + stepX * 0.7f), 1);
        }

        SparseIntArray horizontalLines = new SparseIntArray();
        for (int i = 0; i < rows; i++) {
            float y = i * stepY;
            horizontalLines.put((int) (y + stepY * 0.3f), 1);
            horizontalLines.put((int) (y + stepY * 0.7f), 1);
        }

        areaIds = new short[width * height];
        // Example: a 600 by 600 picture in 3 by 3 pieces expects 40000 pixels per piece, so a
        // region under 10000 rejects the attempt.
        float expectedAreaSize = (float) (width * height) / (columns * rows);

        long startTime = System.currentTimeMillis();
        long partTime = System.currentTimeMillis();

        paths = new ArrayList<>();

        while (true) {
            long levelSeed = AppPrefs.getLevelSeed(level, levelSize);
            // Zero means no seed has been stored for this level and size.
            if (levelSeed == 0) {
                levelSeed = System.currentTimeMillis();
            }

            random.setSeed(levelSeed);
            System.err.println("seed = " + levelSeed);

            Bitmap borderBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(borderBitmap);

            paths.clear();

            // horizontal wavy lines
            for (int i = 1; i < rows; i++) {
                Path path = new Path();

                float baseY = i * stepY;
                // nextInt needs a positive bound, so stepY here and stepX below must be at least
                // 1, meaning the picture needs at least levelSize pixels per side.
                float phase = random.nextInt((int) stepY);

                // The sine argument grows by PI every waveLength pixels, so one full wave spans
                // 2*waveLength, between stepX and 2*stepX; the amplitude stepY*0.04 is 8 pixels
                // when stepY is 200.
                float waveLength = stepX * 0.5f + random.nextFloat() * (stepX * 0.5f);

                PointF firstPoint = null;
                for (int x = 0; x <= width; x++) {
                    float y = baseY + (float) Math.sin(x * (Math.PI / waveLength) + phase) * stepY * 0.04f;
                    if (x == 0) {
                        path.moveTo(x, y);
                    } else if (verticalLines.get(x, 0) == 1) {
                        if (firstPoint == null) {
                            firstPoint = new PointF(x, y);
                        } else {
                            PointF secondPoint = new PointF(x, y);
                            // The tab must bulge across this horizontal line, so the variant that
                            // offsets in y is used.
                            drawWavyVertical(path, firstPoint, secondPoint);
                            firstPoint = null;
                        }
                    } else {
                        if (firstPoint == null) {
                            path.lineTo(x, y);
                        }
                    }
                }

                canvas.drawPath(path, borderPaint);
                paths.add(path);
            }

            // vertical wavy lines
            for (int i = 1; i < columns; i++) {
                Path path = new Path();

                float baseX = i * stepX;

                float phase = random.nextInt((int) stepX);

                float waveLength = stepY * 0.5f + random.nextFloat() * (stepY * 0.5f);

                PointF firstPoint = null;
                for (int y = 0; y <= height; y++) {
                    float x = baseX + (float) Math.sin(y * (Math.PI / waveLength) + phase) * stepX * 0.04f;
                    if (y == 0) {
                        path.moveTo(x, y);
                    } else if (horizontalLines.get(y, 0) == 1) {
                        if (firstPoint == null) {
                            firstPoint = new PointF(x, y);
                        } else {
                            PointF secondPoint = new PointF(x, y);
                            drawWavyHorizontal(path, firstPoint, secondPoint);
                            firstPoint = null;
                        }
                    } else {
                        if (firstPoint == null) {
                            path.lineTo(x, y);
                        }
                    }
                }
                canvas.drawPath(path, borderPaint);
                paths.add(path);
            }

            // Each attempt builds a fresh mask from its own bitmap.
            ByteBuffer buffer = ByteBuffer.allocate(borderBitmap.getByteCount());
            borderBitmap.copyPixelsToBuffer(buffer);

            borderMask = buffer.array();

            short cellCount = 0;
            for (int i = 0; i < borderMask.length; i++) {
                // Only unpainted pixels not yet labelled start a new region, so each region is
                // filled once per attempt.
                if (borderMask[i] == 0 && areaIds[i] == 0) {
                    cellCount++;

                    int x = i % this.width;
                    int y = i / this.width;
                    int areaSize = floodFill(x, y, (short) cellCount, 0);
                    // An isolated single pixel is turned into border and its id cleared, so it
                    // neither counts as a piece nor keeps a label.
                    if (areaSize == 1) {
                        cellCount--;
                        borderMask[i] = 1;
                        areaIds[i] = 0;
                    } else if (areaSize < 0.25f * expectedAreaSize) {
                        System.err.println("areaSize = " + areaSize);
                        // Resetting cellCount to 0 makes the count check below fail, so the
                        // attempt is redrawn.
                        cellCount = 0;
                        break;
                    }
                }
            }

            if (cellCount == columns * rows) {
                System.err.println("finish drawing borders " + (System.currentTimeMillis() - partTime));
                AppPrefs.setLevelSeed(level, levelSize, levelSeed);
                System.err.println("total " + (System.currentTimeMillis() - startTime));
                break;
            } else {
                // Labels must be cleared first, since the scan skips pixels whose id is already
                // nonzero.
                Arrays.fill(areaIds, (short) 0);
                System.err.println("Areas = " + cellCount + " Retry");
            }
        }
    }

    /**
     * Draws a tab bulging up or down from a horizontal cut, curving from the path's current point
     * to a tip at (mx, my) and on to lastPoint. d is 0.8 times the chord between the markers; the
     * tip lies 0.7d to 1.1d from the midpoint on a random side, shifted sideways by up to 0.1d.
     * Example: markers at x 60 and 140 on one y give d 64 and a tip about 45 to 70 pixels off the
     * line.
     */
    private void drawWavyVertical(Path path, PointF firstPoint, PointF lastPoint) {
        float x = (firstPoint.x + lastPoint.x) / 2f;
        float y = (firstPoint.y + lastPoint.y) / 2f;

        float d = (float) Math.sqrt((lastPoint.x - firstPoint.x) * (lastPoint.x - firstPoint.x) + (lastPoint.y - firstPoint.y) * (lastPoint.y - firstPoint.y));
        d *= 0.8f;
        float my = randomJitter(0.9f * d, 0.2f * d);
        if (random.nextBoolean()) {
            my = -my;
        }

        float mx = randomJitter(x, 0.1f * d);
        my = y + my;

        // Control points d to either side of the tip make the curve pass through the tip
        // horizontally.
        path.cubicTo(x, y, mx - d, my, mx, my);
        path.cubicTo(mx + d, my, x, y, lastPoint.x, lastPoint.y);
    }

    /**
     * Mirror of drawWavyVertical for vertical cuts: the tip is offset in x by 0.7d to 1.1d on a
     * random side, jittered in y, with control points d above and below it.
     */
    private void drawWavyHorizontal(Path path, PointF firstPoint, PointF lastPoint) {
        float x = (firstPoint.x + lastPoint.x) / 2f;
        float y = (firstPoint.y + lastPoint.y) / 2f;

        float d = (float) Math.sqrt((lastPoint.x - firstPoint.x) * (lastPoint.x - firstPoint.x) + (lastPoint.y - firstPoint.y) * (lastPoint.y - firstPoint.y));
        d *= 0.8f;
        float mx = randomJitter(0.9f * d, 0.2f * d);

        if (random.nextBoolean()) {
            mx = -mx;
        }

        float my = randomJitter(y, 0.1f * d);
        mx = x + mx;
        path.cubicTo(x, y, mx, my - d, mx, my);
        path.cubicTo(mx, my + d, x, y, lastPoint.x, lastPoint.y);
    }

    /**
     * Scanline fill with an explicit stack: each popped point walks left to the start of its run
     * of pixels equal to color, then right to the run's end, labelling each pixel with areaId.
     * Along the run, the above and below flags let it push one seed per stretch of matching, not
     * yet labelled pixels in the neighbouring rows. areaSize grows by one for each pixel labelled
     * in a run.
     */
    private int floodFill(int x, int y, short areaId, int color) {
        int areaSize = 0;

        Stack<Point> stack = new Stack<>();

        stack.push(new Point(x, y));

        int x1;

        boolean above;
        boolean below;
        while (!stack.isEmpty()) {
            Point point = stack.pop();
            x = point.x;
            y = point.y;

            x1 = x;

            while (x1 >= 0 && borderMask[y * width + x1] == color) {
                x1--;
            }

            // The left walk stops one pixel before the run, so step back onto its first pixel.
            x1++;
            above = below = false;
            while (x1 < width && borderMask[y * width + x1] == color) {
                areaIds[y * width + x1] = areaId;
                areaSize++;

                if (!above && y > 0 && borderMask[(y - 1) * width + x1] == color && areaIds[(y - 1) * width + x1] != areaId) {
                    stack.push(new Point(x1, y - 1));
                    above = true;
                } else if (above && y > 0 && borderMask[(y - 1) * width + x1] != color) {
                    above = false;
                }

                if (!below && y < height - 1 && borderMask[(y + 1) * width + x1] == color && areaIds[(y + 1) * width + x1] != areaId) {
                    stack.push(new Point(x1, y + 1));
                    below = true;
                } else if (below && y < height - 1 && borderMask[(y + 1) * width + x1] != color) {
                    below = false;
                }

                x1++;
            }
        }

        return areaSize;
    }

    /**
     * Uniform in [value - maxJitter, value + maxJitter); value 10 with maxJitter 2 gives a number
     * from 8 up to 12.
     */
    private float randomJitter(float value, float maxJitter) {
        return value - maxJitter + random.nextFloat() * (maxJitter * 2);
    }

    /**
     * Returns the internal array itself, so callers and this object share it.
     */
    public short[] getAreaIds() {
        return areaIds;
    }

    public int getColumns() {
        return columns;
    }

    public byte[] getBorderMask() {
        return borderMask;
    }

    public int getHeight() {
        return height;
    }

    public Level getLevel() {
        return level;
    }

    public List<Path> getPaths() {
        return paths;
    }

    public Random getRandom() {
        return random;
    }

    public int getRows() {
        return rows;
    }

    public int[] getPixels() {
        return pixels;
    }

    public int getWidth() {
        return width;
    }
}
