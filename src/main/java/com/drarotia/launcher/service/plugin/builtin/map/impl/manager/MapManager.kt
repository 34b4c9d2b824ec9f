/*
 * Holds the map app package used for navigation in a lazily built singleton, keeping it both in a
 * LiveData for observers and in the "plugin_map_source" preference. getSource fills the LiveData
 * from the preference on first read and swaps in the default package when the check rejects the
 * stored one. setSource writes the preference first, then posts the value, so observers get it on
 * a later main-thread pass.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.utils.isPackageInstalled

class MapManager {

    companion object {
        val instance: MapManager by lazy { MapManager() }
        @JvmName("instanceOf")
        fun getInstance(): MapManager = instance
    }

    private val mutableSource = MutableLiveData<String>()

    @JvmField
    val source: LiveData<String> = mutableSource

    fun getSource(): String {
        // Both null and "" trigger the reload, and the preference itself falls back to the default
        // package.
        if (mutableSource.value.isNullOrEmpty()) {
            mutableSource.value = SPUtils.getInstance().getString("plugin_map_source", "com.autonavi.amapauto")
        }
        if (!isPackageInstalled(mutableSource.value!!)) {
            // The default is returned directly because setSource only posts it, so mutableSource
            // still holds the rejected package at this point.
            setSource("com.autonavi.amapauto")
            return "com.autonavi.amapauto"
        }
        return mutableSource.value!!
    }

    // The package of the map app in use (the current source).
    fun getMapPackage(): String = getSource()

    // Falls back to AMap when unset; clears the saved source if that app is not installed.
    fun resolveSource(): String {
        // Reads only the in-memory value, never the preference, and maps null or "" to the default
        // package.
        val src = mutableSource.value?.ifEmpty { "com.autonavi.amapauto" } ?: "com.autonavi.amapauto"
        if (!isPackageInstalled(src)) {
            // src is still returned after clearing, so the caller gets the rejected package.
            SPUtils.getInstance().put("plugin_map_source", "")
            mutableSource.postValue("")
        }
        return src
    }

    fun setSource(pkgName: String) {
        SPUtils.getInstance().put("plugin_map_source", pkgName)
        mutableSource.postValue(pkgName)
    }

}
