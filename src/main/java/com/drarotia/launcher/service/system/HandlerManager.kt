/*
 * A main-looper Handler applies volume requests: a message with what 144 and a VolumeParam payload
 * sets that stream's volume through VolumeUtils, and other messages are ignored.
 */
package com.drarotia.launcher.service.system

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.VolumeUtils

object HandlerManager {
    var volumeParamEmpty: VolumeParam?=null

    val mainLooperHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val obj = msg.obj
            when(msg.what){
                // volume change request
                144 -> {
                    // A null or non-VolumeParam payload is dropped without any effect.
                    if (obj == null)return
                    if (obj !is VolumeParam)return
                    obj.let {
                        VolumeUtils.setVolume(it.streamType, it.volume, it.flags)
                    }
                }
            }
        }
    }
}
