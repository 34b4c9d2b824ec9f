/*
 * Keeps a LiveData map of stream type to last known volume and forwards volume changes to the
 * main-looper handler as message 144. setVolume drops any queued 144 message, fills the single
 * VolumeParam held in HandlerManager, sends it, then records the value. updateVolume reads the
 * live volume from the system instead.
 */
package com.drarotia.launcher.service.system.volume

import android.media.AudioManager
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.service.system.HandlerManager
import com.drarotia.launcher.service.system.VolumeParam

class VolumeService {
    private val volumes = MutableLiveData<MutableMap<Int, Int>>(HashMap())
    val volumesLive = volumes
    val target = volumes

    /**
     * Returns null for a stream that was never set or updated.
     */
    fun getVolume(streamType: Int) = volumes.value?.get(streamType)

    fun setVolume(streamType: Int, volume: Int) {
        val mainHandler = HandlerManager.mainLooperHandler
        // Only the newest queued volume request is handled; older pending ones are discarded.
        if (mainHandler.hasMessages(144)) {
            mainHandler.removeMessages(144)
        }
        val volumeMsg = Message.obtain()
        volumeMsg.what = 144
        // One VolumeParam instance is reused and changed in place, so the message's obj is that
        // shared object.
        val volumeParam = HandlerManager.volumeParamEmpty
        if (volumeParam == null) {
            HandlerManager.volumeParamEmpty = VolumeParam(streamType, volume, AudioManager.FLAG_SHOW_UI)
        } else {
            volumeParam.streamType = streamType
            volumeParam.volume = volume
            volumeParam.flags = AudioManager.FLAG_SHOW_UI
        }
        volumeMsg.obj = HandlerManager.volumeParamEmpty
        mainHandler.sendMessage(volumeMsg)
        // Copying the map gives observers a new instance rather than the same mutated map.
        volumes.value = volumes.value?.toMutableMap()?.also {
            it[streamType] = volume
        }
    }

    fun updateVolume(streamType: Int) {
        // Exceptions from reading the volume are swallowed, leaving the map unchanged.
        kotlin.runCatching {
            volumes.value = volumes.value?.toMutableMap()?.apply {
                this[streamType] = VolumeUtils.getVolume(streamType)
            }
        }
    }
}
