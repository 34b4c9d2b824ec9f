/*
 * No-argument action that invalidates the paging source currently held by the view model, so
 * paging reloads from a new source.
 */
package com.drarotia.launcher.u_tab_pro.fragment

/**
 * 使当前的 PagingSource 失效以重新加载数据
 */
private class InitRequestInvalidateAction(private val fragment: ThemeMusicReplaceWallpaperFragment) :
    Function0<Unit> {
    override fun invoke() {
        // Does nothing while no paging source is held.
        fragment.viewModel.pagingSourceHolder.pagingSource?.invalidate()
    }
}
