/*
 * Tracks a further map package in a singleton, stored under "plugin_pup_map_source" and held in a
 * LiveData, where "" stands for no choice. Unlike the other managers it exposes the writable
 * LiveData, and it has no setter that also writes the preference.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.utils.isPackageInstalled

class PupMapManager {

    companion object {
        val instance: PupMapManager by lazy { PupMapManager() }
        @JvmName("instanceOf")
        fun getInstance(): PupMapManager = instance
    }

    private val mutableSource = MutableLiveData<String>()

    @JvmField
    val source: LiveData<String> = mutableSource

    // The writable source, which the app picker sets together with the stored preference.
    val mapSource: MutableLiveData<String> get() = mutableSource

    fun getSource(): String? {
        if (mutableSource.value.isNullOrEmpty()) {
            // setValue here and below means getSource must run on the main thread.
            mutableSource.value = SPUtils.getInstance().getString("plugin_pup_map_source", "")
        }
        // The value was filled just above, so it is a string at this point, and a rejected package
        // resets both stores to "".
        if (!isPackageInstalled(mutableSource.value!!)) {
            SPUtils.getInstance().put("plugin_pup_map_source", "")
            mutableSource.value = ""
        }
        // Declared nullable, but by this point the value has always been assigned a string.
        return mutableSource.value
    }

}
