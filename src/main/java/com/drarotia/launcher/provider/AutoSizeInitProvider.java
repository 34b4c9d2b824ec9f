/*
 * Wraps the AutoSize init provider's startup so Sentry's app-start metrics record when the
 * provider is created and when it finishes.
 */
package com.drarotia.launcher.provider;

import io.sentry.android.core.performance.AppStartMetrics;

import me.jessyan.autosize.InitProvider;

public class AutoSizeInitProvider extends InitProvider {
    @Override
    public final boolean onCreate() {
        AppStartMetrics.onContentProviderCreate(this);
        boolean created;
        // If initialisation throws, the finish time is still recorded and the provider reports
        // success.
        try {
            created = super.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
            AppStartMetrics.onContentProviderPostCreate(this);
            return true;
        }
        AppStartMetrics.onContentProviderPostCreate(this);
        return created;
    }
}
