/*
 * Wraps its first child in a pan and zoom viewport. Touch handling sets a target scale and focus
 * point. Each draw eases the displayed scale and focus toward those targets and paints the child
 * through a matrix. One finger pans while zoomed in, double taps toggle between 1x and maxScale,
 * and two fingers pinch to zoom. Every touch is consumed here, and single-touch events are
 * dispatched again to the child in unzoomed coordinates.
 */
package com.jalsario.relax.color.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomView extends FrameLayout {
    private static final int BACKGROUND = Color.BLACK;
    private static final float TAP_EDGE_MARGIN = 10.0f;
    private static final float MOVE_THRESHOLD = 30.0f;
    private Bitmap cachedBitmap;
    private final boolean cacheEnabled = false;
    private final int contentId;
    private int contentSize = -1;
    private final int backgroundColor = BACKGROUND;
    private final float edgeMargin = TAP_EDGE_MARGIN;
    ZoomListener listener;
    private float lastX;
    private float lastY;
    /**
     * Finger spread at the moment the second finger came down. A pinch starts only once the spread
     * differs from it by more than MOVE_THRESHOLD.
     */
    private float pinchStartDistance;
    private boolean pinching;
    private boolean panning;
    /**
     * Time of the last single tap in milliseconds. It is set back to 0 after a double tap so that
     * a third quick tap does not toggle again.
     */
    private long lastTapTime;

    /**
     * Displayed scale, eased toward targetScale in dispatchDraw. It also converts screen pixel
     * deltas into content units.
     */
    float scale = 1.0f;
    float maxScale = 2.0f;

    /**
     * Scale requested by gestures; it is only written by zoomTo, which keeps it between 1 and
     * maxScale.
     */
    float targetScale = 1.0f;
    /**
     * focusX and focusY are the content point shown at the view's centre, eased each frame toward
     * targetX and targetY.
     */
    float focusX;
    float focusY;

    /**
     * Requested centre point. Panning changes it directly, and dispatchDraw clamps it so the
     * viewport stays inside the content.
     */
    float targetX;
    float targetY;

    /**
     * Position of the last ACTION_DOWN, used to tell taps from drags against MOVE_THRESHOLD.
     */
    private float downX;
    private float downY;
    /**
     * Last positions of pointers 0 and 1, which give each finger's movement between two-finger
     * events.
     */
    private float prevX0;
    private float prevY0;
    private float prevX1;
    private float prevY1;
    private final Matrix drawMatrix;
    private final Paint paint;
    /**
     * Finger spread at the previous two-finger event; the ratio between the new spread and this
     * one gives the zoom step.
     */
    private float lastDistance;

    /**
     * Steps value toward target by delta, or lands on target when it is within delta. For example,
     * (1.0, 2.0, 0.05) gives 1.05 and (1.98, 2.0, 0.05) gives 2.0.
     */
    private float moveTowards(float value, float target, float delta) {
        float diff = target - value;
        if (Math.abs(diff) >= delta) {
            return value + delta * Math.signum(diff);
        }
        return target;
    }

    private float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Moves the given fraction of the way from value1 to value2. In dispatchDraw this follows
     * moveTowards, so each frame closes a fixed step plus a share of the remaining gap.
     */
    private float lerp(float value1, float value2, float amount) {
        return value1 + amount * (value2 - value1);
    }

    private void handleTwoFingerTouch(MotionEvent ev) {
        float fingerdx0 = ev.getX(0) - this.prevX0;
        this.prevX0 = ev.getX(0);
        float fingerdy0 = ev.getY(0) - this.prevY0;
        this.prevY0 = ev.getY(0);
        float fingerdx1 = ev.getX(1) - this.prevX1;
        this.prevX1 = ev.getX(1);
        float fingerdy1 = ev.getY(1) - this.prevY1;
        this.prevY1 = ev.getY(1);
        float fingerdx = ev.getX(1) - ev.getX(0);
        float fingerdy = ev.getY(1) - ev.getY(0);
        float distance = (float) Math.hypot(fingerdx, fingerdy);
        float distanceDelta = distance - this.lastDistance;
        this.lastDistance = distance;
        float spreadChange = Math.abs(distance - this.pinchStartDistance);
        // Masked, so the second finger's down is seen whatever its pointer index.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            this.pinchStartDistance = distance;
            this.pinching = false;
        } else if (action != MotionEvent.ACTION_MOVE) {
            this.pinching = false;
        } else if (spreadChange > MOVE_THRESHOLD || this.pinching) {
            this.pinching = true;
            // New scale is scale × spread ÷ previous spread. For example, at scale 1.5 with the
            // spread going from 200 to 220 px, the new scale is 1.65. The focus shifts against the
            // average movement of both fingers, divided by scale to turn pixels into content
            // units.
            zoomTo(Math.max(1.0f, (this.scale * distance) / (distance - distanceDelta)), this.focusX - ((0.5f * (fingerdx0 + fingerdx1)) / this.scale), this.focusY - ((0.5f * (fingerdy0 + fingerdy1)) / this.scale));
        }
        // Children never see multi-touch gestures; they get a cancel instead.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }

    private void checkTapBounds(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        float targetHeight = (float) this.contentSize;
        float targetWidth = targetHeight * getWidth() / getHeight();
        if (x >= TAP_EDGE_MARGIN && x <= targetWidth + TAP_EDGE_MARGIN && y >= TAP_EDGE_MARGIN) {
            float bottom = targetHeight + TAP_EDGE_MARGIN;
            // The side of the bottom edge is computed but not used.
            int bottomSide = y < bottom ? -1 : y == bottom ? 0 : 1;
        }
        // Every single-pointer event ends in handleSingleTouch, wherever it lands.
        handleSingleTouch(ev);
    }

    private void handleSingleTouch(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Distance from the down point. A release within MOVE_THRESHOLD (30 px) counts as a tap.
        float distanceFromDown = (float) Math.hypot(x - this.downX, y - this.downY);
        float fingerdx = x - this.lastX;
        float fingerdy = y - this.lastY;
        this.lastX = x;
        this.lastY = y;
        int action = ev.getAction();
        // A new gesture resets the reference points so that the first move does not produce a
        // jump.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = x;
            this.downY = y;
            this.lastX = x;
            this.lastY = y;
            this.panning = false;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_OUTSIDE) {
            // Panning starts only when zoomed in (targetScale above 1) and the finger has moved
            // more than 30 px from the down point. After that, every move pans.
            if (action == MotionEvent.ACTION_MOVE && (this.panning || (this.targetScale > 1.0f && distanceFromDown > MOVE_THRESHOLD))) {
                if (!this.panning) {
                    this.panning = true;
                    // The child receives a single cancel when panning starts, so it drops any
                    // press it was tracking. Later panning moves are not passed to it.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                }
                // Dragging right moves the focus left. For example, a 40 px drag at scale 2
                // reduces targetX by 20.
                this.targetX -= fingerdx / this.scale;
                this.targetY -= fingerdy / this.scale;
                return;
            }
        } else if (distanceFromDown < MOVE_THRESHOLD) {
            // Double tap toggles between max zoom and no zoom.
            if (System.currentTimeMillis() - this.lastTapTime < 500) {
                // From 1x this zooms to maxScale with the tap position as the new focus. Otherwise
                // it returns to 1x centred on the view.
                if (this.targetScale == 1.0f) {
                    zoomTo(this.maxScale, x, y);
                } else {
                    zoomTo(1.0f, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
                }
                this.lastTapTime = 0;
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                return;
            }
            this.lastTapTime = System.currentTimeMillis();
            // A single tap is reported as a click on this view and is also passed to the child
            // below.
            performClick();
        }
        // Map the touch into the child's unzoomed coordinates.
        ev.setLocation(this.focusX + ((x - (((float) getWidth()) * 0.5f)) / this.scale), this.focusY + ((y - (((float) getHeight()) * 0.5f)) / this.scale));
        // For example, at scale 2 with focus (300, 500) in a 600×1000 view, a touch at (500, 500)
        // reaches the child at (400, 500).
        super.dispatchTouchEvent(ev);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.drawMatrix = new Matrix();
        this.paint = new Paint();
        this.contentId = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Scale moves 0.05 and then 20% of the remaining gap per frame. For example, 1.0 heading
        // for 2.0 becomes 1.05 and then 1.24.
        this.scale = moveTowards(this.scale, this.targetScale, 0.05f);
        this.scale = lerp(this.scale, this.targetScale, 0.2f);
        // Keeps the target centre at least half a visible width from each edge. At targetScale 2
        // in a 600 px wide view, targetX stays between 150 and 450.
        this.targetX = clamp(((float) getWidth()) * 0.5f / this.targetScale, this.targetX, ((float) getWidth()) - (((float) getWidth()) * 0.5f / this.targetScale));
        this.targetY = clamp(((float) getHeight()) * 0.5f / this.targetScale, this.targetY, ((float) getHeight()) - (((float) getHeight()) * 0.5f / this.targetScale));
        // Focus eases faster than scale: 0.1 and then 35% of the remaining gap per frame.
        this.focusX = moveTowards(this.focusX, this.targetX, 0.1f);
        this.focusX = lerp(this.focusX, this.targetX, 0.35f);
        this.focusY = moveTowards(this.focusY, this.targetY, 0.1f);
        this.focusY = lerp(this.focusY, this.targetY, 0.35f);
        boolean animating = false;
        // The listener hears every intermediate frame until scale exactly equals targetScale.
        if (!(this.scale == this.targetScale || this.listener == null)) {
            this.listener.onZoomAnimating(this.scale, this.focusX, this.focusY);
        }
        // animating only decides whether the child's drawing cache is used below.
        if (Math.abs(this.scale - this.targetScale) > 1.0E-7f) {
            animating = true;
        }
        if (Math.abs(this.focusX - this.targetX) > 1.0E-7f) {
            animating = true;
        }
        if (Math.abs(this.focusY - this.targetY) > 1.0E-7f) {
            animating = true;
        }
        if (getChildCount() != 0) {
            // Maps content to screen as centre + scale × (point − focus). The focus is clamped
            // with the current scale so the content still fills the view while scale is easing.
            this.drawMatrix.setTranslate(((float) getWidth()) * 0.5f, ((float) getHeight()) * 0.5f);
            this.drawMatrix.preScale(this.scale, this.scale);
            this.drawMatrix.preTranslate(-clamp(((float) getWidth()) * 0.5f / this.scale, this.focusX, ((float) getWidth()) - (((float) getWidth()) * 0.5f / this.scale)), -clamp(((float) getHeight()) * 0.5f / this.scale, this.focusY, ((float) getHeight()) - (((float) getHeight()) * 0.5f / this.scale)));
            View child = getChildAt(0);
            // Adds the child's offset inside this layout so its own left and top positions are
            // respected.
            this.drawMatrix.preTranslate((float) child.getLeft(), (float) child.getTop());
            // While animating with the animation cache enabled, the child's drawing cache is
            // captured once and reused until motion stops.
            if (animating && this.cachedBitmap == null && isAnimationCacheEnabled()) {
                child.setDrawingCacheEnabled(true);
                this.cachedBitmap = child.getDrawingCache();
            }
            if (!animating || !isAnimationCacheEnabled() || this.cachedBitmap == null) {
                this.cachedBitmap = null;
                canvas.save();
                canvas.concat(this.drawMatrix);
                child.draw(canvas);
                canvas.restore();
            } else {
                this.paint.setColor(Color.WHITE);
                canvas.drawBitmap(this.cachedBitmap, this.drawMatrix, this.paint);
            }
            // Invalidating on every draw keeps frames coming, so easing continues without any
            // touch input.
            this.getRootView().invalidate();
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always returns true, so this view claims every gesture. Events with three or more
        // pointers only trigger a redraw.
        if (ev.getPointerCount() == 1) {
            checkTapBounds(ev);
        } else if (ev.getPointerCount() == 2) {
            handleTwoFingerTouch(ev);
        }
        getRootView().invalidate();
        invalidate();
        return true;
    }

    public void zoomTo(float scale, float focusX, float focusY) {
        // Clamps to between 1 and maxScale, so 3.0 becomes 2.0 with the default maxScale. The
        // focus is stored as given and clamped later in dispatchDraw, and the listener receives
        // the clamped scale.
        this.targetScale = clamp(1.0f, scale, this.maxScale);
        this.targetX = focusX;
        this.targetY = focusY;
        if (this.listener != null) {
            this.listener.onZoomChanged(this.targetScale, focusX, focusY);
        }
    }

    public ZoomListener getListener() {
        return this.listener;
    }

    /**
     * onZoomChanged reports each new target, and onZoomAnimating reports each eased frame on the
     * way to it.
     */
    public interface ZoomListener {
        void onZoomAnimating(float scale, float focusX, float focusY);

        void onZoomChanged(float scale, float focusX, float focusY);
    }
}
