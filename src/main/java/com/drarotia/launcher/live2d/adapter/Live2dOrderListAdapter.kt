/*
 * Binds paged Live2D orders into rows showing cover, status badge, name, validity, price, order
 * time and, for unpaid orders, a pay area with a live countdown. Each row's countdown runs as a
 * coroutine kept on its holder; a rebind cancels the old one before starting anew, and recycling
 * cancels it too. Rows whose item is still null are left unbound, and the diff callback matches
 * orders by id and compares contents with equals.
 */
package com.drarotia.launcher.live2d.adapter

import android.content.res.Configuration
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Live2D.Live2dOrder
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hideIf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.ViewLive2dOrderItemBinding
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class Live2dOrderListAdapter(
    private val onItemClick: (item: Live2dOrder) -> Unit,
) : PagingDataAdapter<Live2dOrder, RecyclerView.ViewHolder>(LIVE2D_DIFF_CALLBACK) {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as Live2dOrderItemViewHold).run {
            super.onViewRecycled(holder)
            // Cancelling on recycle stops the countdown coroutine from writing a stale time into a
            // view that will next show another order.
            countdownJob?.cancel()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, so such rows are skipped.
        val item: Live2dOrder = getItem(position) ?: return
        (holder as Live2dOrderItemViewHold).run {
            with(binding) {
                ivCover.load(
                    if (root.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        item.landscapeCoverUrl
                    } else {
                        item.portraitCoverUrl
                    }, 8, 8, 0, 0
                )

                // Status 0 is pending payment, 1 completed, and any other value shows as expired
                // or invalid.
                when (item.status) {
                    0 -> {
                        tvOrderState.text =
                            root.context.getString(R.string.status_pending_payment)
                        tvOrderState.setBackgroundResource(R.drawable.svg_icon_live2d_order_unpaid_bg)
                    }

                    1 -> {
                        tvOrderState.text = root.context.getString(R.string.status_completed)
                        tvOrderState.setBackgroundResource(R.drawable.svg_icon_live2d_order_complete_bg)
                    }

                    else -> {
                        tvOrderState.text =
                            root.context.getString(R.string.status_expired_or_invalid)
                        tvOrderState.setBackgroundResource(R.drawable.svg_icon_live2d_order_invalid_bg)
                    }
                }

                tvName.text = item.live2DName
                // validDays -1 reads as forever, 0 leaves the label empty, and anything else fills
                // the days format.
                tvInvalidTime.text = when (item.validDays) {
                    -1 -> root.context.getString(R.string.validity_forever)
                    0 -> ""
                    else -> root.context.getString(R.string.validity_days_format, item.validDays)
                }
                // amount is in cents: 2990 becomes ¥29.90.
                tvPrice.text = "¥" + DecimalFormat("0.00").format(item.amount / 100f)
                // createTime is in seconds, so it is scaled to milliseconds before formatting.
                tvOrderTime.text = root.context.getString(R.string.order_time_label) +
                        TimeUtils.millis2String(item.createTime * 1000, "yyyy-MM-dd HH:mm")

                llPay.hideIf(item.status != 0)
                if (item.status == 0) {
                    // 待付款,启动倒计时
                    val remainingTime =
                        DateUtils.DAY_IN_MILLIS - (System.currentTimeMillis() - item.createTime * 1000)
                    // A rebound holder may still run the countdown for its previous order, so that
                    // job is cancelled first.
                    countdownJob?.run {
                        if (isActive) cancel()
                    }
                    countdownJob = CommonScope.scope().launch {
                        var timeLeft = remainingTime
                        // The time is lowered by 1000 each tick rather than reread from the clock;
                        // 3723000 ms shows as 01:02:03.
                        while (timeLeft > 0) {
                            tvPayCountdown.text = "%02d:%02d:%02d".format(
                                timeLeft / 3600000,
                                timeLeft / 60000 % 60,
                                timeLeft / 1000 % 60
                            )
                            delay(1000)
                            timeLeft -= 1000
                        }
                        tvPayCountdown.text = "00:00:00"
                    }
                }

                llPay.setOnClickListener {
                    onItemClick.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return Live2dOrderItemViewHold(
            ViewLive2dOrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * Orders are the same row when their ids match and unchanged when equals holds, so
         * DiffUtil can skip rebinding them.
         */
        val LIVE2D_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Live2dOrder>() {
            override fun areItemsTheSame(oldItem: Live2dOrder, newItem: Live2dOrder) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Live2dOrder, newItem: Live2dOrder) =
                oldItem == newItem
        }
    }
}
