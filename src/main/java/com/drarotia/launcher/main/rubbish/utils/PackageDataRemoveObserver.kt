/*
 * Logs the package name and success flag when the system reports that clearing a package's data
 * has finished.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.content.pm.IPackageDataObserver
import com.blankj.utilcode.util.LogUtils

class PackageDataRemoveObserver : IPackageDataObserver.Stub() {
    override fun onRemoveCompleted(packageName: String, succeeded: Boolean) {
        LogUtils.d("size package = $packageName bool =  $succeeded")
    }
}
