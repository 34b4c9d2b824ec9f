/*
 * Shows how far through the current year today is, both as a progress bar and as a percentage
 * label, and runs pendingAction when the card is tapped.
 */
package com.drarotia.launcher.main.home.plugins1.yearprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginYearProgress3x1Binding
import java.text.DecimalFormat
import java.util.Calendar

class PluginYearProgress3x1Fragment : BaseFragment() {
    companion object {
        const val defaultValue = 0
    }

    private val lazyBinding = lazy {
        LayoutFragmentPluginYearProgress3x1Binding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return lazyBinding.value.root
    }

    override fun initViews() {
        lazyBinding.value.apply {
            // Returning true consumes every touch on the bar, so the user cannot move it; its
            // value only comes from the calculation below.
            progress.setOnTouchListener { _, _ -> true }

            val instance = Calendar.getInstance()
            val day = instance.get(Calendar.DAY_OF_YEAR)
            val actualMax = instance.getActualMaximum(Calendar.DAY_OF_YEAR)
            // Example: day 100 of a 366-day year gives 0.2732, so the bar gets 27 (toInt
            // truncates) and the label "27.3%", since the % pattern multiplies by 100.
            val progress: Double = (day.toDouble() / actualMax)
            this.progress.progress = (progress * 100).toInt()

            // Any formatting failure is swallowed and leaves the label text as it was.
            runCatching {
                val decimalFormat = DecimalFormat("##.#%")
                tvProgress.text = decimalFormat.format(progress).toString()
            }

            root.setOnClickListener {
                // Taps for which isThrottled(500) returns true are dropped, and nothing runs while
                // pendingAction is null.
                if (!isThrottled(500)) {
                    pendingAction?.invoke()
                }
            }
        }
    }
}
