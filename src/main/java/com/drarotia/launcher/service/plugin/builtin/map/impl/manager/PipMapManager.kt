/*
 * Keeps a second map package in a singleton, persisted under "plugin_pip_map_source" and mirrored
 * in a LiveData, with "" meaning nothing chosen and no default package.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.utils.isPackageInstalled

class PipMapManager {

    companion object {
        val instance: PipMapManager by lazy { PipMapManager() }
        @JvmName("instanceOf")
        fun getInstance(): PipMapManager = instance
    }

    private val mutableSource = MutableLiveData<String>()

    @JvmField
    val source: LiveData<String> = mutableSource

    fun getSource(): String {
        // A non-empty in-memory value wins, and otherwise the stored preference is used, which
        // defaults to "".
        val src = mutableSource.value?.ifEmpty { null }
            ?: SPUtils.getInstance().getString("plugin_pip_map_source", "")
        // A rejected package clears both stores and returns "" at once, since postValue updates
        // the LiveData later.
        if (!isPackageInstalled(src)) {
            SPUtils.getInstance().put("plugin_pip_map_source", "")
            mutableSource.postValue("")
            return ""
        }
        return src
    }

    fun setSource(pkgName: String) {
        SPUtils.getInstance().put("plugin_pip_map_source", pkgName)
        // setValue is synchronous, so this must be called on the main thread.
        mutableSource.value = pkgName
    }

}
