/*
 * Renders each UI state by passing it to the binding's state view.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.drarotia.launcher.main.themestore.v2.UIState

internal suspend fun ThemeMusicReplaceWallpaperFragment.applyUiState(uiState: UIState) {
    binding.stateView.applyState(uiState)
}
