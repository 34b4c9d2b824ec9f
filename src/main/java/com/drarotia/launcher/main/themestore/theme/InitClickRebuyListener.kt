/*
 * Lets the user buy again. It clears the bought flag, swaps the buy-again button for try-use, and
 * shows the normal group in place of the pay group.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding

class InitClickRebuyListener(
    private val fragment: ThemeDetailFragment,
    private val binding: LayoutFragmentThemeDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            fragment.buyed = false
            binding.buyAgain.hide()
            binding.tryUse.show()
            binding.normalGroup.show()
            binding.payGroup.hide()
            // Renders the page again from the stored detail, and does so only if the detail has
            // loaded.
            fragment.themeGoodsDetail?.let {
                fragment.updateThemeDetail(it)
            }
        }
    }
}
