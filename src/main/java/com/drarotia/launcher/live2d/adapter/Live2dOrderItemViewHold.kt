/*
 * Shows one order row with a countdown that ticks once a second on a background coroutine and
 * writes each value to the view on the main thread. When the time runs out, the row switches to an
 * expired state with the pay area shown.
 */
package com.drarotia.launcher.live2d.adapter

import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setShown
import com.drarotia.launcher.databinding.ViewLive2dOrderItemBinding

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Live2dOrderItemViewHold(val binding: ViewLive2dOrderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // 倒计时
    var countdownJob: Job? = null

    private fun formatTime(hours: Long, minutes: Long, seconds: Long): String {
        val formatter = DecimalFormat("00")
        return "${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
    }

    fun startCountdown(countdownTime: Long) {
        // The job is kept in countdownJob so it can be cancelled.
        countdownJob = CoroutineScope(Dispatchers.IO).launch {
            var countdownTimeRemaining = countdownTime

            while (countdownTimeRemaining > 0) {
                // Input is in milliseconds; for example, 3,725,000 gives 3725 seconds, shown as
                // 01:02:05, and hours wrap at 24.
                val seconds = countdownTimeRemaining / 1000
                val minutes = (seconds / 60) % 60
                val hours = (seconds / 3600) % 24
                val remainingSeconds = seconds % 60

                withContext(Dispatchers.Main) {
                    binding.tvCountdown.text = formatTime(hours, minutes, remainingSeconds)
                }

                delay(1000) // 延迟1秒钟
                // A remainder under 1000, such as 500 after starting at 1500, still shows 00:00:00
                // for one tick before the loop exits.
                countdownTimeRemaining -= 1000
            }

            // 倒计时结束，更新UI或执行其他操作
            withContext(Dispatchers.Main) {
                // 倒计时结束后执行的操作
                binding.tvCountdown.text = "00:00:00"
                binding.llPay.setShown(true)
                binding.tvStatus.text = binding.root.context.getString(R.string.status_expired_or_invalid)
                binding.tvStatus.setBackgroundResource(R.drawable.svg_icon_live2d_order_invalid_bg)
            }
        }
    }
}
