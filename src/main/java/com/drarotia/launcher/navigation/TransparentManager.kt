/*
 * Keeps the latest brightness in one MutableLiveData, exposed under three field names that all
 * refer to the same object, and also broadcasts each new value.
 */
package com.drarotia.launcher.navigation

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.drarotia.launcher.App

object TransparentManager {
    @JvmField
    val _brightnessData: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val brightnessData: MutableLiveData<Int> = _brightnessData
    @JvmField
    val brightnessDataRef: MutableLiveData<Int> = _brightnessData


    // Stores the new brightness and tells other components about it by broadcast.
    @JvmStatic
    fun broadcastBrightness(bright:Int){
        // LiveData.setValue must run on the main thread, so this method must be called there too.
        _brightnessData.value = bright
        App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.KEY_BRIGHT_NESS").apply {
            putExtra("com.drarotia.launcher.BRIGHT_NESS",bright)
        })
    }
}
