package com.drarotia.launcher.service.plugin.builtin.floatamap

import androidx.lifecycle.Observer

/**
 * The callback FloatAmapController hands to BaiduMapManager.observeSystemBar: each reported
 * navigation bar height lets the map be (re)shown through updateMapTheme.
 */
interface MapObserver : Observer<Int> {
    fun updateMapTheme()

    override fun onChanged(value: Int) {
        updateMapTheme()
    }
}
