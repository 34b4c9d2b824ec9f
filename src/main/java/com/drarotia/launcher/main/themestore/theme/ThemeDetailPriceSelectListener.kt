/*
 * Handles a tap on a price option: it highlights the option if available, records the chosen pay
 * scheme on the fragment, and sets the trial button from the fragment's goods detail.
 */
package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show

internal class ThemeDetailPriceSelectListener(private val fragment: ThemeDetailFragment):(Int,Theme.PayScheme)->Unit{
    override fun invoke(position: Int, payScheme: Theme.PayScheme) {
        val priceAdapter = fragment.priceAdapter
        // Only an available scheme becomes the highlighted item
        if (1 == priceAdapter.items[position].available) {
            priceAdapter.selectedIndex = position
            // A full refresh redraws both the previously and newly highlighted rows.
            priceAdapter.notifyDataSetChanged()
        }
        // Stored whatever the availability, so mSelectPayScheme may name a scheme that is not the
        // highlighted one.
        fragment.mSelectPayScheme = payScheme
        val themeGoodsDetail = fragment.themeGoodsDetail
        val binding = fragment.binding
        // An isTrial of 1 shows the button with the used-trial label; a null detail or any other
        // value hides it.
        if (themeGoodsDetail != null && 1 == themeGoodsDetail.isTrial) {
            binding.tryUse.show()
            binding.tryUse.setText(fragment.getString(R.string.trial_used))
        } else {
            binding.tryUse.hide()
            binding.tryUse.setText(fragment.getString(R.string.trial))
        }
    }

}
