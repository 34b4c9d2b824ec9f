/*
 * Collects UI state only while the fragment's own lifecycle is at least STARTED, cancelling when
 * stopped and restarting when started again.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ThemeMusicReplaceWallpaperFragment.collectUiStateOnLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiStateFlow()
    }
}
