/*
 * Linearly interpolates every edge of a RectF between a start and an end rectangle for property
 * animations. The rectangle passed to the constructor is overwritten and returned by every
 * evaluate call, so callers share one instance and must copy it to keep a value.
 */
package app;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public class RectEvaluator implements TypeEvaluator<RectF> {
    private final RectF result;

    public RectEvaluator(RectF result) {
        this.result = result;
    }

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        // Example: a left edge going from 0 to 100 gives 25 at fraction 0.25.
        float left = startValue.left + (endValue.left - startValue.left) * fraction;
        float top = startValue.top + (endValue.top - startValue.top) * fraction;
        float right = startValue.right + (endValue.right - startValue.right) * fraction;
        float bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction;
        result.set(left, top, right, bottom);
        return result;
    }
}
