/*
 * Handles a tap on a mini program wallpaper item by opening the wallpaper apply screen for the
 * wallpaper this listener was built with.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View

import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutItemMineMiniProgramWallpaperBinding
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.router.navigationV2

class WallpaperClickListener(
    val binding: LayoutItemMineMiniProgramWallpaperBinding,
    val wallpaper: WallpaperStoreOuterClass.WallpaperV3
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 500 ms
        if (isThrottled(500L)) {
            return
        }
        // Uses the item view's context to navigate to the apply route, passing the arguments that
        // WallpaperApplyFragment.createArguments builds from the wallpaper.
        binding.root.context.navigationV2(
            "drarotia://launcher/wallpaper/apply",
            WallpaperApplyFragment.createArguments(wallpaper)
        )
    }
}
