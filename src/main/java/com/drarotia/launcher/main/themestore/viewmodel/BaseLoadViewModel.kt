/*
 * Lets a screen register three load-state lambdas, which subclasses fire through the notify
 * methods as a request starts, fails or finishes. Each notify call does nothing while its callback
 * is unset.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils

open class BaseLoadViewModel : ViewModel() { // 为了回调更新UI

    private var startLoadingCallback: (() -> Unit)? = null
    private var loadErrorCallback: (() -> Unit)? = null
    private var loadCompleteCallback: (() -> Unit)? = null

    /**
     * All three callbacks are replaced together, so a later call overrides every callback set
     * earlier.
     */
    fun setLoadCallbacks(
        startLoading: () -> Unit,
        loadError: () -> Unit,
        loadComplete: () -> Unit
    ) {
        LogUtils.d("viewmodel  setLoadManager___")
        this.startLoadingCallback = startLoading
        this.loadErrorCallback = loadError
        this.loadCompleteCallback = loadComplete
    }

    fun notifyStartLoading() {
        startLoadingCallback?.invoke()
    }

    fun notifyLoadError() {
        loadErrorCallback?.invoke()
    }

    fun notifyLoadComplete() {
        loadCompleteCallback?.invoke()
    }


    /**
     * Clearing the lambdas leaves the cleared ViewModel holding no reference to the screen that
     * supplied them.
     */
    override fun onCleared() {
        super.onCleared()
        startLoadingCallback = null
        loadErrorCallback = null
        loadCompleteCallback = null
    }
}
