/*
 * Feeds each view-model UI state to applyUiState; a newer state cancels an unfinished render.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ThemeMusicReplaceWallpaperFragment.collectUiStateFlow() {
    viewModel.uiState.collectLatest { applyUiState(it) }
}
