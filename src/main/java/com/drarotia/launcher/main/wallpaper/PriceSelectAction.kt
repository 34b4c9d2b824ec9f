/*
 * Handles a tap on a price option: it marks the option selected in the price list when available,
 * stores it as the chosen pay scheme, shows its price on the buy button and sets the trial
 * button's visibility and label.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.media3.container.ServiceShortcuts
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import java.text.DecimalFormat

internal class PriceSelectAction(
    val fragment: WallpaperDetailFragment,
) : (Int, WallpaperStoreOuterClass.WallpaperStorePayScheme) -> Unit {
    override fun invoke(position: Int, item: WallpaperStoreOuterClass.WallpaperStorePayScheme) {
        (fragment.priceAdapter).run {
            // Only items whose available flag is 1 become selected; return@run leaves just this
            // block, so the pay scheme and buy text below are still updated for an unavailable
            // item.
            if (this.items[position].available != 1) return@run
            this.selectedIndex = position
            this.notifyDataSetChanged()
        }

        fragment.run {
            mSelectPayScheme = item
            val format = DecimalFormat("#0.00")
            val price = ServiceShortcuts.formatRatio(item.price, 100, format)
            binding.buy.text = "购买￥$price"
        }

        // A detail with isTrial equal to 1 hides the trial button and labels it as used; a null
        // detail or any other value shows it with the try-use label.
        if (fragment.detail != null && fragment.detail!!.isTrial == 1) {
            fragment.binding.tryUse.hideView()
            fragment.binding.tryUse.text = fragment.getString(R.string.trial_used)
        } else {
            fragment.binding.tryUse.showView()
            fragment.binding.tryUse.text = fragment.getString(R.string.str_try_use)
        }
    }
}
