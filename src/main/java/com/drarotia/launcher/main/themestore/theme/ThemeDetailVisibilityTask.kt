package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding

/**
 * Only hides or shows views, so running it again leaves the same state.
 */
class ThemeDetailVisibilityTask(
    private val binding: LayoutFragmentThemeDetailBinding,
    private val mode: Int,
) : Runnable {

    override fun run() {
        // Mode 0 hides the topic; any other mode swaps the purchase controls for the middle apply button
        if (mode == 0) {
            binding.topic.hide()
        } else {
            binding.priceRlv.hide()
            binding.tryUse.hide()
            binding.buy.hide()
            binding.buyAgain.hide()
            // The apply button replaces every purchase path.
            binding.middleApply.show()
        }
    }
}
