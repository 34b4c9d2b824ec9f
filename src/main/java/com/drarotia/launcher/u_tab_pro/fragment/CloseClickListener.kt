/*
 * Click handler, usable as a (View) -> Unit lambda, that finishes the activity hosting the
 * fragment.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import android.view.View

/**
 * 点击后关闭当前 Activity
 */
private class CloseClickListener(private val fragment: ThemeMusicReplaceWallpaperFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.requireActivity().finish()
    }
}
