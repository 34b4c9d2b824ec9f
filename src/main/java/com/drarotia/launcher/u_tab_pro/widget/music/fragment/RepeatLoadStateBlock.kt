/*
 * Collects load states only while the fragment is at least STARTED; each restart collects again in
 * a fresh scope.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RepeatLoadStateBlock(private var fragment: ThemeMusicReplaceWallpaperFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadStateCollectorBlock(fragment)(this)
        }
    }
}
