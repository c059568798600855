// Replacement for ViewAnimator (com.github.florent37:viewanimator, not served): property animations.
package animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewAnimator replacement (the library is not served): describes the property animations of
 * some views. Timing and listeners belong to the whole TutorialAnimation, as in ViewAnimator.
 */
public class AnimationBuilder {
    private final TutorialAnimation animation;
    private final View[] views;
    private final List<ValueAnimator> animators = new ArrayList<>();

    AnimationBuilder(TutorialAnimation animation, View... views) {
        this.animation = animation;
        this.views = views;
    }

    private AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    /** Moves each view from where it is to the x position given. */
    public AnimationBuilder moveX(float x) {
        return property("x", x);
    }

    /** Moves each view from where it is to the y position given. */
    public AnimationBuilder moveY(float y) {
        return property("y", y);
    }

    /** Moves each view's x and y position along the path. */
    public AnimationBuilder path(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        float[] position = new float[2];
        animator.addUpdateListener(valueAnimator -> {
            pathMeasure.getPosTan((float) valueAnimator.getAnimatedValue(), position, null);
            for (View view : views) {
                view.setX(position[0]);
                view.setY(position[1]);
            }
        });
        animators.add(animator);
        return this;
    }

    public AnimationBuilder duration(long duration) {
        animation.setDuration(duration);
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        animation.setStartDelay(startDelay);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        animation.setInterpolator(interpolator);
        return this;
    }

    /** ValueAnimator.RESTART or ValueAnimator.REVERSE. */
    public AnimationBuilder repeatMode(int repeatMode) {
        animation.setRepeatMode(repeatMode);
        return this;
    }

    /** The number of repeats; ValueAnimator.INFINITE (-1) repeats until cancelled. */
    public AnimationBuilder repeatCount(int repeatCount) {
        animation.setRepeatCount(repeatCount);
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        animation.setStartListener(listener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        animation.setStopListener(listener);
        return this;
    }

    /** Adds other views, animated together with these. */
    public AnimationBuilder andAnimate(View... views) {
        return animation.addAnimationBuilder(views);
    }

    public TutorialAnimation start() {
        return animation.start();
    }

    List<ValueAnimator> createAnimators() {
        return animators;
    }
}
