/*
 * Shows pay schemes as price cards in a RecyclerView, binding each scheme's struck-through
 * original price, sale price, discount and validity into a LayoutItemPayBinding that
 * onCreateViewHolder inflates. Callers fill items, set selectedIndex and onItemClickListener, then
 * notify the adapter themselves. onBindViewHolder reads all three at bind time, so changes to them
 * show only after a rebind.
 */
package com.drarotia.launcher.main.themestore.v2.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.disable
import com.drarotia.launcher.base.extensions.enable
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutItemPayBinding
import java.text.DecimalFormat

class PriceItemAdapter : RecyclerView.Adapter<PriceItemViewHolder>() {

    val items: ArrayList<Theme.PayScheme> = ArrayList()
    /**
     * NO_POSITION (-1) matches no row, so no card is selected until a caller sets an index.
     */
    var selectedIndex: Int = RecyclerView.NO_POSITION

    /**
     * Receives the adapter position and the scheme of a tapped card that can be sold.
     */
    var onItemClickListener: ((position: Int, item: Theme.PayScheme) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
        val item = items[position]
        // Both are read into locals, so the click lambda keeps the listener that was set at bind
        // time until the row is bound again.
        val selected = selectedIndex
        val click = onItemClickListener

        holder.binding.apply {
            // prices are in cents
            originPrice.text = SpanUtils().append(
                "￥${DecimalFormat("#0.00").format(item.originalPrice / 100f)}"
            ).setStrikethrough().create()

            // A validDays of zero or less is shown as having no expiry.
            if (item.validDays > 0) {
                day.text = root.context.getString(R.string.validity_days_format3, item.validDays)
            } else {
                day.text = root.context.getString(R.string.validity_forever2)
            }

            // Two decimals with at least one integer digit: 1990 becomes ￥19.90 and 5 becomes
            // ￥0.05.
            price.text = "￥${DecimalFormat("#0.00").format(item.price / 100f)}"
            // The discount is multiplied by ten and shown with one decimal, so a discount of 0.8
            // shows as 8.0.
            discount.text = root.context.getString(
                R.string.discount_format2,
                DecimalFormat("#0.0").format(item.discount * 10)
            )
            // The discount label is hidden when the sale price equals the original price and shown
            // otherwise.
            if(item.originalPrice == item.price){
                hide(discount)
            }else{
                show(discount)
            }

            // A status of 2 greys out and disables the card. Any other status enables it and marks
            // it selected only when its position equals selectedIndex.
            if (item.available == 2) {//不可售
                llPrice.setBackgroundResource(R.drawable.shape_theme_price_view_bg_disable)
                llPrice.disable()
            } else {
                llPrice.setBackgroundResource(R.drawable.selector_theme_price_view_bg)
                llPrice.enable()
                llPrice.isSelected = position == selected
            }

            llPrice.setOnClickListener {
                // The listener runs only when isThrottled(500L) returns false and available is
                // exactly 1, so statuses other than 1 and 2 look enabled but ignore taps.
                if (!isThrottled(500L)) {
                    if(item.available == 1)click?.invoke(position, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemViewHolder {
        return PriceItemViewHolder(
            LayoutItemPayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
