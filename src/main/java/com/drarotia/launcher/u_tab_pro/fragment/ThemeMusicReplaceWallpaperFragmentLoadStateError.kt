/*
 * Reports a failed paging refresh to the view model as an error state.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import androidx.paging.LoadState

import com.drarotia.launcher.main.themestore.v2.toStateError

/**
 * refresh must be a LoadState.Error, or the cast throws.
 */
internal fun ThemeMusicReplaceWallpaperFragment.reportRefreshError(refresh: LoadState) {
    viewModel.emitState((refresh as LoadState.Error).error.toStateError())
}
