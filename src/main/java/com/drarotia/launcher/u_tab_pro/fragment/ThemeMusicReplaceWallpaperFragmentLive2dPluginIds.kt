/*
 * Forwards each plugin id from Live2dModelManager to onPluginIdChanged while the activity is at
 * least STARTED.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.collectLatest

import com.drarotia.launcher.live2d.Live2dModelManager

internal suspend fun ThemeMusicReplaceWallpaperFragment.observeLive2dPluginIds() {
    // Tied to the activity's lifecycle, not the fragment's view lifecycle.
    Live2dModelManager.pluginIdFlow.flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED).collectLatest {
        onPluginIdChanged(it)
    }
}
