/*
 * Lists Live2D payment schemes from a fixed list, marking the one whose id equals selectedIndex as
 * selected and formatting discount, validity and prices for each row. Click handling and the
 * selected flag go through the holder's bind, which reports the tapped scheme to onClickSelected;
 * the adapter itself does not change selectedIndex on a tap.
 */
package com.drarotia.launcher.live2d.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Live2D.Live2dPayScheme
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.ItemLayoutLive2dSkuBinding
import java.text.DecimalFormat

class Live2dSkuAdapter(
    private val live2dSkuDates: ArrayList<Live2dPayScheme>,
    private val onClickSelected: (scheme: Live2dPayScheme) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Despite its name it is compared with scheme.id, not with the list position; 0 selects the
     * scheme whose id is 0.
     */
    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Live2dSkuItemViewHolder(
            ItemLayoutLive2dSkuBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return live2dSkuDates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scheme = live2dSkuDates[position]
        (holder as Live2dSkuItemViewHolder).run {
            bind(
                scheme,
                isSelected = scheme.id == selectedIndex,
                onClickSelected = onClickSelected
            )
            // 绑定数据到视图
            with(binding) {
                // One decimal place: a discount of 8.5 gives 8.5, and 8 gives 8.0.
                tvDiscount.text =
                    root.context.getString(
                        R.string.discount_format,
                        DecimalFormat("0.0").format(scheme.discount)
                    )
                // -1 marks a scheme that never expires.
                tvValidity.text = if (scheme.validDays == -1) {
                    root.context.getString(R.string.validity_forever2)
                } else {
                    root.context.getString(R.string.validity_days_format2, scheme.validDays)
                }
                // price and originalPrice are in cents: 2990 gives "29.90".
                tvPrice.text = DecimalFormat("0.00").format(scheme.price / 100f)
                // Formatted with the same cents conversion as the price.
                tvOriginalPrice.text = root.context.getString(
                    R.string.original_price_format,
                    DecimalFormat("0.00").format(scheme.originalPrice / 100f)
                )

            }
        }
    }
}
