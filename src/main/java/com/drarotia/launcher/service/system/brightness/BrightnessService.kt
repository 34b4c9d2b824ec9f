/*
 * Keeps the screen brightness in live data, starting at 255, and writes new levels to the system
 * settings when allowed. The observer, built with a main-looper handler, refreshes that same live
 * data from the system, and several properties alias it.
 */
package com.drarotia.launcher.service.system.brightness

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.BrightnessUtils
import com.drarotia.launcher.App

class BrightnessService {

    var app: App? = null

    /** The context for the system settings calls: the app once set, else the running App. */
    val context: android.content.Context get() = app ?: App.getInstance()

    val brightnessLiveData = MutableLiveData(255)

    // Same live data, exposed under a second name
    val brightness = brightnessLiveData
    val changes = brightnessLiveData
    val level = brightnessLiveData

    val brightnessObserver = BrightnessObserver(this, Handler(Looper.getMainLooper()))

    fun setBrightness(value: Int, success: (() -> Unit)? = null) {
        with(app ?: return) {
            // Below Android M, or without permission to write system settings, nothing is written
            // and the live data keeps its old value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Settings.System.canWrite(this)
            ) {
                try {
                    if (BrightnessUtils.isAutoBrightnessEnabled()) {
                        BrightnessUtils.setAutoBrightnessEnabled(false)
                    }
                    BrightnessUtils.setBrightness(value)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }
                // The new value is published even if a SettingNotFoundException was caught above.
                brightnessLiveData.value = value
            }
        }
    }
}
