/*
 * Linear interpolation helpers plus shared interpolator instances that animations can reuse.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.FastInInterpolator;
import interpolator.FastOutInterpolator;
import interpolator.SlowInterpolator;

public class AnimUtils {
    /**
     * aux is not clamped: 0 gives lower, 1 gives upper, and lerp(10, 20, 1.5) gives 25.
     */
    public static float lerp(float lower, float upper, float aux) {
        return lower + (upper - lower) * aux;
    }

    /**
     * Clamps value to [min, max], then maps it linearly, so mapRange(0, 100, 200, 400, 300) gets
     * aux 0.5 and returns 50. When min equals max, the first two branches catch every value, so
     * the division never sees zero.
     */
    public static float mapRange(float lower, float upper, float min, float max, float value) {
        if (value <= min) {
            return lower;
        } else if (value >= max) {
            return upper;
        } else {
            float aux = (value - min) / (max - min);

            return lerp(lower, upper, aux);
        }
    }

    public static int lerpInt(int lower, int upper, float aux) {
        // Only the offset is rounded, and Math.round rounds halves up: lerpInt(0, 10, 0.25) gives
        // 3, while lerpInt(10, 0, 0.25) rounds -2.5 to -2 and gives 8.
        return lower + Math.round(aux * (upper - lower));
    }

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator fastInInterpolator = new FastInInterpolator();
    public static final TimeInterpolator fastOutInterpolator = new FastOutInterpolator();
    public static final TimeInterpolator slowInterpolator = new SlowInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
