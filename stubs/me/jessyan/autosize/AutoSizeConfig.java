// Stand-in for jessyan AndroidAutoSize (not served by any registry here): its settings: the screen size,
// the design size in dp, whether to adapt on width or height, and the listener; init() adapts every
// activity as it is created.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private boolean useDeviceSize = true;
    private boolean excludeFontScale;
    private boolean log;
    private boolean baseOnWidth = true;
    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private float initDensity = -1;
    private float initScaledDensity;
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The library runs init by itself when the app starts and reads design_width_in_dp and
     * design_height_in_dp from the manifest's meta-data. Here both design sizes stay 0 until their
     * setters are called, and AutoSize.convert skips the adaptation while the size it uses is 0.
     */
    AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (onAdaptListener != null) onAdaptListener.onAdaptBefore(activity, activity);
                AutoSize.autoConvertDensityOfGlobal(activity);
                if (onAdaptListener != null) onAdaptListener.onAdaptAfter(activity, activity);
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return this;
    }

    /** Takes the screen size from the activity's display (the real size when useDeviceSize is set). */
    void readScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        if (wm == null) return;
        if (useDeviceSize) wm.getDefaultDisplay().getRealMetrics(metrics);
        else wm.getDefaultDisplay().getMetrics(metrics);
        if (metrics.widthPixels > 0) screenWidth = metrics.widthPixels;
        if (metrics.heightPixels > 0) screenHeight = metrics.heightPixels;
    }

    public Application getApplication() { return application; }
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) { this.useDeviceSize = useDeviceSize; return this; }
    public boolean isExcludeFontScale() { return excludeFontScale; }
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) { this.excludeFontScale = excludeFontScale; return this; }
    public AutoSizeConfig setLog(boolean log) { this.log = log; return this; }
    public boolean isLog() { return log; }
    public boolean isBaseOnWidth() { return baseOnWidth; }
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) { this.baseOnWidth = baseOnWidth; return this; }
    public int getDesignWidthInDp() { return designWidthInDp; }
    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) { this.designWidthInDp = designWidthInDp; return this; }
    public int getDesignHeightInDp() { return designHeightInDp; }
    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) { this.designHeightInDp = designHeightInDp; return this; }
    public int getScreenWidth() { return screenWidth; }
    public AutoSizeConfig setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; return this; }
    public int getScreenHeight() { return screenHeight; }
    public AutoSizeConfig setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; return this; }
    public float getInitDensity() { return initDensity; }
    public float getInitScaledDensity() { return initScaledDensity; }
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { this.onAdaptListener = listener; return this; }
}
