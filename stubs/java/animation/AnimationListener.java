// Replacement for ViewAnimator (com.github.florent37:viewanimator, not served): property animations.
package animation;

/**
 * ViewAnimator replacement (the library is not served): the start and stop callbacks of an
 * animation.
 */
public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
