/*
 * Cubic ease-out timing curve that moves fast at the start and flattens as progress reaches 1.
 */
package com.drarotia.launcher.themes.draggable;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class DecelerateCubicInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        // cubic ease-out: (f - 1)^3 + 1
        float shifted = f - 1.0f;
        // Example: f = 0.5 gives 0.875, while the ends map 0 to 0 and 1 to 1.
        return shifted * shifted * shifted + 1;
    }
}
