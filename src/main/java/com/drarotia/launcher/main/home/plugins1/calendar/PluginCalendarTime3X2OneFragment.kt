/*
 * Shows a 3x2 home-screen calendar widget with the day number, a month-day and weekday line, and a
 * lunar date line. initViews first fills the time text from the shared time LiveData's current
 * value. It then observes that LiveData and the calendar service's lunar event, both tied to the
 * view lifecycle. refresh() is called only after the lunar observer is attached. The skin theme's
 * typeface for the current orientation is applied to the three text views, and a throttled tap
 * forwards to pendingAction.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime3x2OneBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatMonthDay
import com.drarotia.launcher.service.utils.formatWeekday

class PluginCalendarTime3X2OneFragment : BaseFragment() {

    val binding: LayoutFragmentPluginCalendarTime3x2OneBinding by lazy {
        LayoutFragmentPluginCalendarTime3x2OneBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        // Sets the text right away, before the lifecycle-bound observer becomes active.
        SystemService.getInstance().timeService.time.value?.let { updateTime(it) }
        SystemService.getInstance().timeService.time.observe(viewLifecycleOwner) { updateTime(it) }
        // 农历
        SystemService.getInstance().calendarService.chineseEvent.observe(viewLifecycleOwner) { event ->
            if (event?.huangLi?.yinli.isNullOrEmpty().not()) {
                val text = event?.huangLi?.yinli.toString()
                val key = "年"
                // Keeps what follows the first "年". For example, "X年Y" becomes the lunar label
                // followed by "Y". Without that character, the first six characters are dropped
                // instead. A null context puts the text "null" in place of the label.
                val str = if (key in text) {
                    "${context?.getString(R.string.str_lunar_calendar)}${text.substring(text.indexOf(key) + 1)}"
                } else {
                    "${context?.getString(R.string.str_lunar_calendar)}${text.substring(6)}"
                }
                binding.nongli.text = str
            }
        }
        SystemService.getInstance().calendarService.refresh()
        // Asks for another layout of the time block after the current layout pass has run.
        binding.timeLy.post {
            binding.timeLy.requestLayout()
        }
        // 皮肤
        SkinService.getInstance().themeBean.let { bean ->
            if (bean is Theme2Bean) {
                // Picks the orientation-specific typeface from the theme bean. Either bean may be
                // null, and then null is passed to setTypeface.
                val typeface = if (ScreenUtils.isLandscape()) bean.landBean?.fontTypeface else bean.portBean?.fontTypeface
                binding.day.apply {
                    setTypeface(typeface)
                }
                binding.week.apply {
                    setTypeface(typeface)
                }
                binding.nongli.apply {
                    setTypeface(typeface)
                }
            }
        }
        binding.root.setOnClickListener {
            // A tap is dropped when isThrottled(500L) returns true. Otherwise pendingAction runs
            // if it is set.
            if (!isThrottled(500L)) pendingAction?.invoke()
        }
    }

    /**
     * The raw millis, which may be null, go straight to the format helpers. The second line joins
     * month-day and weekday with one space.
     */
    private fun updateTime(it: Long?) {
        binding.day.text = formatDay(it)
        binding.week.text = "${formatMonthDay(it)} ${formatWeekday(it)}"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
