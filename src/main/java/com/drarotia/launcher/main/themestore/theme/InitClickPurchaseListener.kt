/*
 * Handles the purchase button. A theme that is already bought goes straight to the try-use check.
 * Otherwise the selected price plan is ordered through the view model and its price is shown.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled

class InitClickPurchaseListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            if (fragment.buyed) {
                fragment.checkTryUseBeforeSwtichTheme()
            } else {
                // Nothing happens before the detail has loaded.
                fragment.themeGoodsDetail?.let {
                    // selectedIndex is -1 when no plan is chosen. Any other value indexes
                    // paySchemeList directly, so 1 picks the second scheme.
                    val position = fragment.priceAdapter.selectedIndex
                    if (position == -1) {
                        ToastUtils.showShort(
                            fragment.requireContext().getString(
                                R.string.please_select_purchase_plan
                            )
                        )
                    } else {
                        val payScheme = it.paySchemeList[position]
                        fragment.viewModel.requestThemeOrder(it.id, payScheme.id)
                        fragment.showPrice(payScheme.price)
                    }
                }
            }
        }
    }
}
