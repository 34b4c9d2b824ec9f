/*
 * Renders the view model's UI state into the loading status view, restarting collection each time
 * the fragment reaches STARTED.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ThemeMusicReplaceWallpaperFragment.initRequestUiState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collectLatest { state ->
            binding.loadingStatus.render(state)
        }
    }
}
