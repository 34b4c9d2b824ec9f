/*
 * Turns a failed paging refresh into the view model's error state; refresh must be LoadState.Error
 * or the cast throws.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.paging.LoadState
import com.drarotia.launcher.base.paging.toStateError

internal suspend fun ThemeMusicReplaceWallpaperFragment.reportRefreshError(refresh: LoadState) {
    viewModel.setError(toStateError((refresh as LoadState.Error).error))
}
