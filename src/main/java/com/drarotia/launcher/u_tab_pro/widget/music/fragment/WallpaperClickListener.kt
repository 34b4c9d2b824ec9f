/*
 * Applies the chosen music wallpaper on click. It reads the item at the fragment's selectedIndex
 * from the adapter's loaded snapshot, then calls useMusicWallPaper on the view model in the
 * fragment's lifecycle scope, passing the current screen orientation.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.u_tab_pro.useMusicWallPaper
import kotlinx.coroutines.launch

internal class WallpaperClickListener(
    private var fragment: ThemeMusicReplaceWallpaperFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks that isThrottled(500) flags are dropped.
        if (isThrottled(500)) return
        // A missing plugin id is sent as 0; without a picked, loaded item nothing is sent.
        val wallpaper = fragment.adapter.snapshot().getOrNull(fragment.selectedIndex ?: return) ?: return
        fragment.lifecycleScope.launch {
            fragment.viewModel.useMusicWallPaper(
                pluginId = fragment.pluginId ?: 0,
                wallpaperId = wallpaper.id,
                orientation = fragment.resources.configuration.orientation
            )
        }
    }
}
