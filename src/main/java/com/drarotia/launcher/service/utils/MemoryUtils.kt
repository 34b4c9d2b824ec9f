/*
 * Holds a fixed list of package names under ignoredPackages, including this app's own package,
 * built when MemoryUtils is first used.
 */
package com.drarotia.launcher.service.utils

import com.drarotia.launcher.App

object MemoryUtils {
    val ignoredPackages: ArrayList<String> = arrayListOf(
            "com.android",
            "com.google.android",
            App.getInstance().packageName
    )
}
