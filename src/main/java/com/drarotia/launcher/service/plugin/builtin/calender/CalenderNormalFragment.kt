/*
 * Shows the current time, year and month, day, and weekday from the shared time service's
 * currentTime. initViews first renders any value already held, then observes for changes, and
 * updateDate fills all four labels from one timestamp.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalenderNormalBinding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatTime
import com.drarotia.launcher.service.utils.formatWeekday

class CalenderNormalFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentPluginCalenderNormalBinding

    override fun initViews() {
        binding = LayoutFragmentPluginCalenderNormalBinding.bind(rootView)
        // Rendering right away when a value exists keeps the labels from staying blank until the
        // next change.
        SystemService.getInstance().timeService.currentTime.value?.let { updateDate(it) }
        SystemService.getInstance().timeService.currentTime.observe(viewLifecycleOwner) {
            updateDate(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_calender_normal
    }

    fun updateDate(it: Long?) {
        binding.hour.text = formatTime(it)
        // A null or non-positive timestamp blanks only the year. For example, 0 gives "", while
        // the other labels are left to the format helpers.
        binding.year.text = if (it != null && it > 0) TimeUtils.millis2String(
            it,
            "yyyy年M月"
        ) else ""
        binding.day.text = formatDay(it)
        binding.week.text = formatWeekday(it)
    }

}
