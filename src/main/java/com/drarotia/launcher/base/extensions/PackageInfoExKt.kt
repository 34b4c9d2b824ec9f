/*
 * Reads an app's version code as a Long, using the long form from API 28, and returns 0 for a null
 * PackageInfo.
 */
package com.drarotia.launcher.base.extensions

import android.content.pm.PackageInfo
import android.os.Build

fun getVersionCode(info: PackageInfo?): Long {
    if (null != info) {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }
    return 0
}
