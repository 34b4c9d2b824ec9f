// Stand-in for the xuexiang XUpdate library (not served by any registry here): its helpers.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xupdate.XUpdate;

import java.io.File;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** The folder that downloaded apks go to. */
    public static String getDefaultDiskCacheDirPath() {
        Context context = XUpdate.getContext();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "xupdate").getAbsolutePath();
    }

    /** This app's package info, or null. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
