/*
 * Click handler that turns the detail screen from its bought state back to the purchase state. It
 * clears the fragment's bought flag and swaps which buttons and groups are visible.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailBinding

class BuyAgainClickListener(
    private val fragment: WallpaperDetailFragment,
    private val binding: LayoutFragmentWallpaperDetailBinding
): View.OnClickListener {
    override fun onClick(v: View) {
        if(isThrottled(500L)) return
        fragment.isBuyed = false
        binding.buyAgain.hide()
        binding.tryUse.show()
        binding.normalGroup.show()
        binding.payGroup.hide()
        // Skipped while no detail is cached; otherwise the redraw runs with the bought flag
        // already cleared.
        fragment.detail?.let { fragment.updateThemeDetail(it) }
    }
}
