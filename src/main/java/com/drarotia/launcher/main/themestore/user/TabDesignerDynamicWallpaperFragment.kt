/*
 * Reuses the designer wallpaper tab for dynamic wallpapers by swapping in an activity-scoped
 * DynamicWallpaperModel built with 1 where the base tab's model uses 0.
 */
package com.drarotia.launcher.main.themestore.user

import androidx.fragment.app.activityViewModels
import com.drarotia.launcher.main.themestore.v2.dynamic.DynamicWallpaperModel
import com.drarotia.launcher.main.themestore.v2.dynamic.DynamicWallpaperModelFactory

class TabDesignerDynamicWallpaperFragment : TabDesignerWallpaperFragment() {
	override val viewModel: DynamicWallpaperModel by activityViewModels {
		DynamicWallpaperModelFactory(
				1,
				false,
				arguments?.getInt("key-user-id")
		)
	}
}
