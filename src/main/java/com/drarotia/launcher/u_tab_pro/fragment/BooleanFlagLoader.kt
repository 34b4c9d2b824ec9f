/*
 * Suspending callable that fetches a flag from the fragment's view model and stores it in a shared
 * boolean reference.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import kotlin.jvm.internal.Ref

/**
 * 从 ViewModel 读取标志并写入引用
 */
private class BooleanFlagLoader(
    private val value: Ref.BooleanRef,
    private val fragment: ThemeMusicReplaceWallpaperFragment
) {
    suspend operator fun invoke() {
        value.element = fragment.viewModel.fetchFlag()
    }
}
