/*
 * Click handler that finishes the fragment's host activity; the clicked view is ignored.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.view.View

internal class FinishActivityAction(private var fragment: ThemeMusicReplaceWallpaperFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
