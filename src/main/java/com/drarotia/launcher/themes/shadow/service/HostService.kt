/*
 * A bound service whose onBind returns the same binder every time, a HostServiceBinder with a
 * package check added. When a musicObserver is set, onUnbind removes it from the
 * QQMusicCarController state.
 */
package com.drarotia.launcher.themes.shadow.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class HostService : Service() {

    val binder: IHostInterface.Stub = object : HostServiceBinder(this@HostService) {

        override fun isPackageInstalled(pkg: String): Boolean {
            // getPackageInfo throws when the package is absent, and any Throwable here counts as
            // not installed.
            return try {
                packageManager.getPackageInfo(pkg, 0)
                true
            } catch (e: Throwable) {
                false
            }
        }

    }

    internal var musicObserver: MusicUpdateState? = null

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        musicObserver?.let {
            QQMusicCarController.getInstance().state.removeObserver(it)
        }
        return super.onUnbind(intent)
    }

}
