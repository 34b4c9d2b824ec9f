/*
 * Collects the adapter's load-state flow into a LoadStatesCollector, which launches its error
 * reports in the caller's scope, and suspends for as long as collection runs.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import kotlinx.coroutines.CoroutineScope

internal class LoadStateCollectorBlock(private var fragment: ThemeMusicReplaceWallpaperFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow
            .collect(
                LoadStatesCollector(
                    fragment,
                    scope
                )
            )
    }
}
