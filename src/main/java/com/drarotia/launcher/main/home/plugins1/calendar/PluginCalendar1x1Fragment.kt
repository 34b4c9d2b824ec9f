/*
 * Shows the day number and a month and weekday line in a calendar tile, kept current from the time
 * service's date and drawn in the skin's font. initViews writes the present date, then observes
 * changes, both through updateDateText, and a tap runs the pending action.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendar1x1Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatMonthName
import com.drarotia.launcher.service.utils.formatWeekday

class PluginCalendar1x1Fragment : BaseFragment() {

    /**
     * Inflated on first use and kept, so onCreateView returns the same root and ignores its
     * inflater and container.
     */
    private val binding by lazy {
        LayoutFragmentPluginCalendar1x1Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // Fills the text at once from the date already held, and a null date is skipped.
        SystemService.getInstance().timeService.date.value?.also {
            updateDateText(it)
        }
        SystemService.getInstance().timeService.date.observe(viewLifecycleOwner) {
            updateDateText(it)
        }

        val theme2Bean = SkinService.getInstance().themeBean
        // Other theme types keep the layout's default typeface, and a missing land or port bean
        // gives a null typeface.
        if (theme2Bean is Theme2Bean) {
            val typeface =
                if (ScreenUtils.isLandscape()) theme2Bean.landBean?.fontTypeface else theme2Bean.portBean?.fontTypeface
            binding.day.typeface = typeface
            binding.week.typeface = typeface
        }

        binding.root.setOnClickListener {
            // A throttled tap returns early; otherwise the pending action runs if one is set.
            if (isThrottled(500L)) return@setOnClickListener
            pendingAction?.invoke()
        }
    }

    private fun updateDateText(it: Long) {
        binding.day.text = formatDay(it)
        binding.week.text = "${formatMonthName(it)} | ${formatWeekday(it)}"

    }

}
