/*
 * Shows paged order records in a RecyclerView, binding each Theme.Order into an order-record row.
 * The row shows the formatted creation time, the status, the cover, the title, the price converted
 * from cents and a validity label. The DiffUtil callback matches items by id and compares every
 * displayed field, so a row is rebound only when something it shows changes.
 */
package com.drarotia.launcher.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Theme
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.utils.MoneyUtils
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutItemVisualizeOrderRecordBinding

class VisualizeOrderRecordAdapter protected constructor() :
    PagingDataAdapter<Theme.Order, VisualizeViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: VisualizeViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                // createTime is multiplied by 1000, so it is read as seconds: 1700000000 becomes
                // 1700000000000 ms. If formatting throws, runCatching gives null and the time text
                // is not set.
                runCatching {
                    TimeUtils.millis2String(
                        item.createTime * 1000,
                        tvOrderTime.context.getString(R.string.date_time_format)
                    )
                }.getOrNull()?.let {
                    tvOrderTime.text = tvOrderTime.context.getString(R.string.order_time_label2, it)
                }
                tvOrderStatus.text = item.statusText
                ivCover.load(item.goodsCover, 8)
                tvTitle.text = item.goodsTitle
                // amount is passed to MoneyUtils.centsToYuan and prefixed with the yuan sign.
                tvPrice.text = "¥${MoneyUtils.centsToYuan(item.amount)}"
                // A value of -1 means forever and 0 means expired. Any other value, including
                // other negatives, is shown as a day count.
                tvValidity.text = when (item.validDays) {
                    -1 -> {
                        tvValidity.context.getString(R.string.validity_forever)
                    }

                    0 -> {
                        tvValidity.context.getString(R.string.validity_expired)
                    }

                    else -> {
                        tvValidity.context.getString(
                            R.string.validity_days_format,
                            item.validDays
                        )
                    }
                }
                // The pay button is visible only for status 0 and hidden for every other status.
                tvPay.setVisible(item.status == 0)
                tvPay.setOnClickListener {
                    // Repeat clicks inside the 500 ms throttle window are ignored before anything
                    // else runs.
                    if (isThrottled(500)) return@setOnClickListener
                    // No pay handler is attached to this adapter
                    throw NullPointerException()
                }
                root.setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    // No item click handler is attached to this adapter
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisualizeViewHolder {
        return VisualizeViewHolder(
            LayoutItemVisualizeOrderRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        class ItemDiffCallback : DiffUtil.ItemCallback<Theme.Order>() {
            override fun areItemsTheSame(oldItem: Theme.Order, newItem: Theme.Order): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Theme.Order, newItem: Theme.Order): Boolean {
                // The comparison covers id plus the seven bound fields, so a change only in some
                // other Order field does not trigger a rebind.
                return oldItem.id == newItem.id &&
                    oldItem.status == newItem.status &&
                    oldItem.statusText == newItem.statusText &&
                    oldItem.createTime == newItem.createTime &&
                    oldItem.goodsCover == newItem.goodsCover &&
                    oldItem.goodsTitle == newItem.goodsTitle &&
                    oldItem.amount == newItem.amount &&
                    oldItem.validDays == newItem.validDays
            }
        }
    }
}
