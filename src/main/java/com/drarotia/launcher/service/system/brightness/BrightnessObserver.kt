/*
 * Content observer that republishes the current brightness into the service's live data whenever
 * notified, on its handler's thread.
 */
package com.drarotia.launcher.service.system.brightness

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import com.blankj.utilcode.util.BrightnessUtils

class BrightnessObserver(
    private val service: BrightnessService,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        try {
            // LiveData.value must be set on the main thread; the service supplies a main-looper
            // handler.
            service.brightnessLiveData.value = BrightnessUtils.getBrightness()
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }
}
