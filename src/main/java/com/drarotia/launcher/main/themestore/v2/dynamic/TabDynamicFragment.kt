/*
 * Reuses the wallpaper tab but swaps in a DynamicWallpaperModel shared across the activity.
 */
package com.drarotia.launcher.main.themestore.v2.dynamic

import androidx.fragment.app.activityViewModels
import com.drarotia.launcher.main.themestore.v2.wallpaper.TabWallpaperFragment
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperModel

class TabDynamicFragment : TabWallpaperFragment() {

    override val viewModel: WallpaperModel by activityViewModels<DynamicWallpaperModel> {
        // This passes wallpaperType 1, with delete true and uid null from the defaults.
        DynamicWallpaperModelFactory(1)
    }

}
