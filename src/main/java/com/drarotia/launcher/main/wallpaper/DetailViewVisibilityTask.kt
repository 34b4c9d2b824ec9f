/*
 * Runnable that changes which controls of the wallpaper detail layout are visible, with the branch
 * picked by the mode value fixed at construction; nothing happens until something runs it.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailBinding

class DetailViewVisibilityTask(private val binding: LayoutFragmentWallpaperDetailBinding,
                               private val mode: Int) :
        Runnable {

    // Mode 0 hides the topic label; any other mode leaves only the apply button visible
    override fun run() {
        when (mode) {
            0 -> binding.topic.hideView()
            else -> {
                // Only these five views are touched; every other view in the binding keeps its
                // current visibility.
                binding.priceRlv.hideView()
                binding.tryUse.hideView()
                binding.buy.hideView()
                binding.buyAgain.hideView()
                binding.middleApply.showView()
            }
        }
    }

}
