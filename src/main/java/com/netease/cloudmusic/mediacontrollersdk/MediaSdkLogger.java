/*
 * Writes SDK messages under one shared tag, either to logcat at debug level or as errors through
 * Sentry's logcat adapter.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public class MediaSdkLogger {

    public static void log(String message) {
        Log.d("MediaSdk-iot", message);
    }

    public static void logToSentry(String message) {
        SentryLogcatAdapter.e("MediaSdk-iot", message);
    }
}
