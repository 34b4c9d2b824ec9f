// Stand-in for jessyan AndroidAutoSize (not served by any registry here): the adaptation applied to given
// Resources (activities call it from getResources()), and a re-read of the screen size.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.convert(resources, AutoSizeConfig.getInstance());
    }

    /** Reads the screen width and height anew from the activity's display. */
    public static void autoCheckScreenHeight(Activity activity) {
        AutoSizeConfig.getInstance().readScreenSize(activity);
    }
}
