/*
 * Purchase button handler. Once the fragment is marked as bought, it goes to the trial check and
 * switch. Otherwise it takes the plan picked in the price adapter, requests an order for that plan
 * and shows its price beside the QR-code pay title.
 */
package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.spToPx
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailBinding
import java.text.DecimalFormat

class PayClickListener(
    private val fragment: WallpaperDetailFragment,
    private val binding: LayoutFragmentWallpaperDetailBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        if (fragment.isBuyed) {
            fragment.checkTryUseBeforeSwitchWallpaper()
        } else {
            fragment.detail?.apply {
                val position = fragment.priceAdapter.selectedIndex
                // -1 means no plan is selected, so only a toast appears and no order is requested.
                if (position == -1) {
                    ToastUtils.showShort(
                        fragment.requireContext().getString(R.string.please_select_purchase_plan)
                    )
                } else {
                    // The adapter's selected index is used directly as an index into
                    // paySchemeList, so it must lie within that list.
                    val payScheme = paySchemeList[position]
                    fragment.getViewModel().requestThemeOrder(goodsId, payScheme.id, id)
                    val format = DecimalFormat("#0.00")
                    // The price is held in hundredths: 1999 / 100f gives 19.99, and "#0.00" turns
                    // 5 into 5.00 and 0.5 into 0.50.
                    val price = format.format(payScheme.price / 100f)
                    val payTitle = fragment.getString(R.string.str_qrcode_pay)
                    // The currency sign is drawn at 18 sp and the amount at 30 sp, both in the
                    // same red.
                    binding.payPrice.text = SpanUtils().append(payTitle).append("￥")
                        .setFontSize(spToPx(App.getInstance(), 18))
                        .setForegroundColor(fragment.resources.getColor(Colors.colorRed01))
                        .append(price)
                        .setFontSize(spToPx(App.getInstance(), 30))
                        .setForegroundColor(fragment.resources.getColor(Colors.colorRed01))
                        .create()
                }
            }
        }
    }
}
