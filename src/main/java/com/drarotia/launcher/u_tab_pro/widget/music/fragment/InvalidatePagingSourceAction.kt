/*
 * Invalidates the repository's current paging source when one is set, and does nothing while it is
 * null.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

internal class InvalidatePagingSourceAction(private var fragment: ThemeMusicReplaceWallpaperFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.musicWallpaperRepository.pagingSource?.invalidate()
    }
}
