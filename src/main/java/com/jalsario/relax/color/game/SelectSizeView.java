/*
 * Draws a picture scaled into a centred square whose side is 95% of the view's smaller side,
 * darkens it with a faint black layer, and strokes a list of outline paths over it in white.
 * setBitmapSource and setPaths only store references and do not call invalidate, so a change shows
 * only on the next redraw of the view. Nothing is drawn until at least one of the two is set. The
 * paths appear only together with a bitmap, since they are scaled by the square's width over the
 * bitmap's width.
 */
package com.jalsario.relax.color.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class SelectSizeView extends View {

    private Bitmap bitmap;
    private Paint fillPaint;
    private Paint overlayPaint;
    private Paint strokePaint;
    private Rect bounds;
    private List<Path> paths;

    public SelectSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Reads the display density through getContext, which is usable here because the super
     * constructor has already run; at density 2, 2 dp gives 4 px.
     */
    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setColor(Color.WHITE);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(dpToPx(2));
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStyle(Paint.Style.STROKE);

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.BLACK);
        // Alpha 25 of 255 lays roughly a tenth of black over the picture.
        overlayPaint.setAlpha(25);
        overlayPaint.setStyle(Paint.Style.FILL);

        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }

        if (paths == null && bitmap == null) {
            return;
        }

        // For a 400x300 view, size is round(285) = 285, left is (400-285)/2 = 57, top is
        // (300-285)/2 = 7 and right is 57+284 = 341.
        int size = Math.round(Math.min(width, height) * 0.95f);
        bounds.left = (width - size) / 2;
        bounds.top = (height - size) / 2;
        bounds.right = bounds.left + size - 1;
        bounds.bottom = bounds.top + size - 1;

        if (bitmap != null) {
            // A null source rect stretches the whole bitmap into bounds without keeping its aspect
            // ratio.
            canvas.drawBitmap(bitmap, null, bounds, fillPaint);
            canvas.drawRect(bounds, overlayPaint);
        }

        // Path coordinates are in bitmap pixels, so without a bitmap there is no scale for them.
        if (paths != null && bitmap != null) {
            // Save and restore keep the translate and scale from leaking into any later drawing on
            // this canvas.
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            // The canvas scale also scales the 2 dp stroke width, so a 284 px square over a 568 px
            // bitmap draws lines at half width.
            float scale = (float) bounds.width() / bitmap.getWidth();
            canvas.scale(scale, scale);

            for (Path path : paths) {
                canvas.drawPath(path, strokePaint);
            }
            canvas.restore();
        }
    }

    public void setBitmapSource(Bitmap bitmapSource) {
        this.bitmap = bitmapSource;
    }

    public void setPaths(List<Path> paths) {
        this.paths = paths;
    }
}
