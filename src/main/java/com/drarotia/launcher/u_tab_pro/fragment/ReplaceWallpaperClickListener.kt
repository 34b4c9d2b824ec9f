/*
 * Changes the wallpaper through the fragment's view model with current and last plugin ids, null
 * becoming 0, ignoring rapid repeat clicks.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

class ReplaceWallpaperClickListener(val fragment: ThemeMusicReplaceWallpaperFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (isFastClick()) return
        fragment.viewModel.changeWallpaper(
            fragment.getPluginId() ?: 0,
            fragment.lastPluginId ?: 0
        )
    }
}
