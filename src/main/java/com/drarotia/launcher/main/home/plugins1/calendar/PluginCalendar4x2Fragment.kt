/*
 * Shows a larger calendar tile with the day number, a month-day and weekday line, a lunar date
 * line and a calendar view, all drawn in the skin's font. The date text follows the time service's
 * date: the value already held is written first, then later changes are observed. The lunar line
 * comes from the calendar service, which is asked to load before its result is observed. A tap
 * runs the pending action.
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
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendar4x2Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatMonthDay
import com.drarotia.launcher.service.utils.formatWeekdayExt

class PluginCalendar4x2Fragment : BaseFragment() {

    private val binding by lazy {
        LayoutFragmentPluginCalendar4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        SystemService.getInstance().timeService.date.value?.also {
            updateDateText(it)
        }
        SystemService.getInstance().timeService.date.observe(viewLifecycleOwner) {
            updateDateText(it)
        }


        // Asks the calendar service to load the lunar data that the observer below displays.
        SystemService.getInstance().calendarService.loadChineseEvent()
        SystemService.getInstance().calendarService.chineseEvent
            .observe(viewLifecycleOwner) {
                // A missing or empty lunar date returns early, so the previous text stays in
                // place.
                if (it?.huangLi?.yinli.isNullOrEmpty()) {
                    return@observe
                }
                val lmStr = it?.huangLi?.yinli.toString()

                // Drop the year part of the lunar date
                binding.nongli.text = context?.getString(R.string.str_lunar_calendar) +  if (lmStr.indexOf("年") == -1) lmStr.substring(6) else lmStr.substring(lmStr.indexOf("年") + 1)

            }

        val theme2Bean = SkinService.getInstance().themeBean
        if (theme2Bean is Theme2Bean) {
            val typeface =
                if (ScreenUtils.isLandscape()) theme2Bean.landBean?.fontTypeface else theme2Bean.portBean?.fontTypeface

            binding.day.typeface = typeface
            binding.week.typeface = typeface
            binding.nongli.typeface = typeface
            // The calendar view takes the same font through its viewAttrs, so the whole tile
            // matches the theme.
            binding.calendarView.viewAttrs.typeface = typeface
        }

        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            pendingAction?.invoke()
        }
    }

    private fun updateDateText(it: Long) {
        binding.day.text = formatDay(it)
        binding.week.text = "${formatMonthDay(it)} ${formatWeekdayExt(it)}"
    }

}
