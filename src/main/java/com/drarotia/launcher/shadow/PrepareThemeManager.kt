/*
 * Makes sure the theme manager APK file exists before use: after Shadow's install step, a missing
 * file is copied from a bundled asset, then made read-only.
 */
package com.drarotia.launcher.shadow

import android.content.Context
import okio.buffer
import okio.sink
import okio.source

internal suspend fun prepareThemeManager(context: Context) {
    Shadow.installManagerApkIfNeeded(context.applicationContext)
    val themeManagerApk = Shadow.pluginHelper.managerApkFile!!
    // An existing file is kept as it is, and only a missing one is copied.
    if (!themeManagerApk.exists()) {
        val assetsInputStream = context.assets.open("shadow/manager/bdui-theme-manager-release-2.apk")
        val parentDir = themeManagerApk.parentFile
        if (parentDir != null) {
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
        }
        themeManagerApk.createNewFile()
        // Both use blocks close the asset source and the file sink, even if writeAll throws.
        assetsInputStream.source().use { source ->
            themeManagerApk.sink().buffer().use { sink ->
                sink.writeAll(source)
            }
        }
    }
    Shadow.ensureManagerApkReadonly()
}
