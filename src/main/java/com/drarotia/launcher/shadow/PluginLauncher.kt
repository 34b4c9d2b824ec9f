package com.drarotia.launcher.shadow

import android.content.Context
import com.tencent.shadow.dynamic.host.PluginManagerUpdater
import java.io.File

/**
 * The plugin manager updater that Shadow's DynamicPluginManager is built with: the manager apk at
 * its fixed path under filesDir (where Shadow.installManagerApkIfNeeded copies it), shared with the
 * plugin process through the file provider of [authority].
 */
class PluginLauncher(context: Context, val authority: String) :
    PluginManagerUpdater by FixedPathThemeUpdater(
        File(context.filesDir, "shadow/manager/bdui-theme-manager-release-2.apk")
    )
