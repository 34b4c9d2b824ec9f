/*
 * Shows the current time and weekday in a CarPlay element, fed by the system time service's
 * LiveData. On attach it renders the latest value at once and then observes through the view
 * tree's lifecycle owner; on detach it removes that observer. The time's colon is replaced with a
 * line break so hours and minutes stack.
 */
package com.drarotia.launcher.main.home.carplay.app

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutCarPlayTimeFakeItemBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatTime
import java.util.Calendar

class TimeFakePluginElement(context: Context) : CarPlayPluginElement(context) {

    val binding = LayoutCarPlayTimeFakeItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the same rendering as the immediate render in onAttachedToWindow, so the two must
     * change together.
     */
    private val timeObserver = Observer<Long> {
        binding.time.text = formatTime(it).replace(":", "\n")
        binding.week.text = getWeekdayName(it)
    }

    companion object {
        /**
         * A timestamp of zero or less returns an empty string.
         */
        private fun getWeekdayName(unixTimeStamp: Long): String {
            if (unixTimeStamp > 0L) {
                val calendar = Calendar.getInstance().also { calendar ->
                    calendar.timeInMillis = unixTimeStamp
                }
                // Shift the day index so Monday comes first, wrapping Sunday to the end
                var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                val start: Int = if (calendar.firstDayOfWeek == Calendar.SUNDAY) {
                    dayOfWeek--
                    Calendar.SUNDAY
                } else {
                    dayOfWeek--
                    Calendar.MONDAY
                }
                // Sunday (1) drops to 0 and is remapped to 7, reading index 6; Wednesday (4) drops
                // to 3, reading index 2.
                if (dayOfWeek == 0) {
                    dayOfWeek = Calendar.SATURDAY
                }
                // Missing resources or an array too short for the index gives an empty string.
                return App.getInstance()
                    .resources?.getStringArray(R.array.weeks_carplay)?.getOrNull(dayOfWeek - 1)
                    ?: ""
            }
            return ""
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner found, nothing is rendered or observed.
        findViewTreeLifecycleOwner()?.also { lifecycleOwner ->
            SystemService.getInstance().timeService.liveTime.value?.also {
                binding.time.text = formatTime(it).replace(":", "\n")
                binding.week.text = getWeekdayName(it)
            }
            SystemService.getInstance().timeService.liveTime.observe(lifecycleOwner, timeObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Removing an observer that was never added is a no-op in LiveData.
        SystemService.getInstance().timeService.liveTime.removeObserver(timeObserver)
        super.onDetachedFromWindow()
    }

}
