/*
 * Asks the package manager of the app held by Utils for the package's info, and reads a
 * name-not-found error as not installed. Each other function here delegates to isPackageInstalled;
 * the JvmName variants let Java callers reach them.
 */
package com.drarotia.launcher.main.utils

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/**
 * True when a package of this name is installed. Null or empty names are not installed.
 */
fun String?.isPackageInstalled(): Boolean {
    if (this.isNullOrEmpty()) return false
    return try {
        // Only the lookup's success matters; flags 0 asks for no extra info.
        Utils.getApp().packageManager.getPackageInfo(this, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

@JvmName("isPackageInstalledOf")
fun isPackageInstalled(packageName: String?): Boolean = packageName.isPackageInstalled()

fun String?.isAppInstalled(): Boolean = isPackageInstalled()

@JvmName("isAppInstalledOf")
fun isAppInstalled(packageName: String?): Boolean = packageName.isPackageInstalled()

fun String?.isInstalledPackage(): Boolean = isPackageInstalled()

fun String?.isInstalledApp(): Boolean = isPackageInstalled()
