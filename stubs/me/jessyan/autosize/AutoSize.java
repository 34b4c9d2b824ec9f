// Stand-in for jessyan AndroidAutoSize (not served by any registry here): the density adaptation: sets the
// DisplayMetrics of the resources so that the design size in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public final class AutoSize {
    private AutoSize() {
    }

    /** Adapts the activity's and the application's resources to the configured design size. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        convert(activity.getResources(), config);
        if (config.getApplication() != null) convert(config.getApplication().getResources(), config);
    }

    static void convert(Resources resources, AutoSizeConfig config) {
        float sizeInDp = config.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        int sizeInPx = config.isBaseOnWidth() ? config.getScreenWidth() : config.getScreenHeight();
        if (sizeInDp <= 0 || sizeInPx <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float initDensity = config.getInitDensity() > 0 ? config.getInitDensity() : system.density;
        float initScaledDensity = config.getInitDensity() > 0 ? config.getInitScaledDensity() : system.scaledDensity;
        float density = sizeInPx / sizeInDp;
        float fontScale = config.isExcludeFontScale() ? 1f : initScaledDensity / initDensity;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
        if (config.isLog()) Log.d("AutoSize", "density=" + density + " dpi=" + metrics.densityDpi);
    }
}
