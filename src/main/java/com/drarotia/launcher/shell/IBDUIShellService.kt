package com.drarotia.launcher.shell

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service [BDUIShellManager] binds to for the BYD vehicle shell ([IBDShell]). The shell's
 * binder comes from the head unit's system; where none is present this service hands out no
 * binder, so the manager stays unconnected and its getters keep their defaults.
 */
class IBDUIShellService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
