package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.drarotia.launcher.live2d.Live2dModelManager
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ThemeMusicReplaceWallpaperFragment.initRequestLive2d() {
    // Reload the wallpaper list whenever the Live2D model manager emits a result
    Live2dModelManager.resultFlow
        .flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED)
        .collectLatest {
            // Does nothing while no paging source exists.
            viewModel.musicWallpaperRepository.pagingSource?.invalidate()
        }
}
