/*
 * Shows today's month and day, the lunar date and the day's "yi" text on a launcher home-screen
 * calendar card, using the theme's font when one is set. initViews reads the date from the time
 * service and keeps it updated, then listens for Chinese calendar events before asking the
 * calendar service to refresh. Tapping the card runs pendingAction, throttled to 500 ms.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime4x2OneBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatMonthDay

class PluginCalendarTime4x2OneFragment : BaseFragment() {
    private val binding by lazy { LayoutFragmentPluginCalendarTime4x2OneBinding.inflate(layoutInflater) }

    private fun update(li: Wuxing.HuangLi?) {
        // Null or empty lunar text leaves both lunar views showing their previous values.
        if (li?.yinli.isNullOrEmpty()) return
        // Show the lunar date without its year part
        binding.tvNongli.text = li?.yinli.toString().let { str ->
            str.indexOf("年").takeIf { it != -1 }?.let { str.substring(it + 1) } ?: str.substring(6)
        }
        binding.tvYiDesc.text = li?.yi
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun initViews() {
        // Sets the date text at once from the current value, if there is one.
        SystemService.instance.timeService.dateLiveData.value?.let {
            binding.tvDate.text = formatMonthDay(it)
        }
        SystemService.instance.timeService.dateLiveData.observe(viewLifecycleOwner) {
            binding.tvDate.text = formatMonthDay(it)
        }
        SystemService.instance.calendarService.chineseEventLiveData.observe(viewLifecycleOwner) {
            update(it?.huangLi)
        }
        // Called after the observer is registered, so the refreshed event reaches update.
        SystemService.instance.calendarService.refresh()

        val bean = SkinService.instance.themeBean
        if (bean is Theme2Bean) {
            // In landscape the font comes from landBean, otherwise from portBean; if that bean is
            // missing, the typeface is null.
            val fontTypeface = when (ScreenUtils.isLandscape()) {
                true -> bean.landBean?.fontTypeface
                else -> bean.portBean?.fontTypeface
            }
            binding.tvDate.typeface = fontTypeface
            binding.tvNongli.typeface = fontTypeface
            binding.tvYiDesc.typeface = fontTypeface
        }

        binding.root.setOnClickListener {
            if (!isThrottled(500L)) pendingAction?.invoke()
        }
    }

}
