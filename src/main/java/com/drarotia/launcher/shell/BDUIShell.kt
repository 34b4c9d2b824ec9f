/*
 * Holds a Context; isBYD reports whether android.hardware.bydauto.BYDAutoDeviceManager can be
 * loaded, returning false on any Throwable.
 */
package com.drarotia.launcher.shell

import android.content.Context

class BDUIShell(val context: Context) {
    
    companion object {
        @JvmStatic
        fun isBYD(): Boolean {
            return try {
                Class.forName("android.hardware.bydauto.BYDAutoDeviceManager")
                true
            } catch (e: Throwable) {
                false
            }
        }
    }
}
