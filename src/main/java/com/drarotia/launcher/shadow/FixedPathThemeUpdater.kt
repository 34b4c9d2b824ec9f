/*
 * Adapts a single fixed APK file to the plugin-manager updater interface, so getLatest returns the
 * constructor file and wasUpdating always reports false.
 */
package com.drarotia.launcher.shadow

import com.tencent.shadow.dynamic.host.PluginManagerUpdater
import java.io.File
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class FixedPathThemeUpdater(val apk: File) : PluginManagerUpdater {

    /**
     * The returned FutureTasks are not started here; the caller must run them, and the local file
     * argument is ignored.
     */
    override fun isAvailable(localPluginManagerFile: File?): Future<*> {
        return FutureTask(AvailableTaskCallable())
    }

    override fun update(): Future<*> {
        return FutureTask(FixedPathThemeCallable(this))
    }

    override fun getLatest(): File {
        return apk
    }

    override fun wasUpdating(): Boolean {
        return false
    }
}
