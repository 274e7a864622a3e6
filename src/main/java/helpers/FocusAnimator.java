/*
 * Starts a 150 ms scale animation on one axis of a view. A new call on the same axis replaces the
 * animation already running.
 */
package helpers;

import android.view.View;

/**
 * Animates the scale of a focused card.
 */
public class FocusAnimator {
    public static final long DURATION = 150;

    public static void scaleX(View view, float scale) {
        view.animate().scaleX(scale).setDuration(DURATION).start();
    }

    public static void scaleY(View view, float scale) {
        view.animate().scaleY(scale).setDuration(DURATION).start();
    }
}
