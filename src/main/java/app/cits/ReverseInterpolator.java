/*
 * Interpolator that runs an animation backwards, shared through the single INSTANCE.
 */
package app.cits;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {

    public static final ReverseInterpolator INSTANCE;

    static {
        ReverseInterpolator reverseInterpolator = new ReverseInterpolator();
        INSTANCE = reverseInterpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        // Mirrors progress: 0.25 becomes 0.75, and 1 becomes 0.
        return 1 - input;
    }
}
