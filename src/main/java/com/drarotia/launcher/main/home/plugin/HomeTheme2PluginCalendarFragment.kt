/*
 * Renders a home-screen calendar widget with a day number, a month-day-and-weekday line, a lunar
 * date and a calendar view. initViews wires the fragment to LiveData from the time, calendar and
 * wallpaper services, each bound to viewLifecycleOwner, and every emission rewrites the matching
 * views. The wallpaper's dark flag selects the calendar view's text palette. A Theme2Bean skin
 * supplies a typeface chosen by the current orientation.
 */
package com.drarotia.launcher.main.home.plugin

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getCompatColor
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginCalendarBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatWeekdayExt
import com.drarotia.launcher.service.wallpaper.WallpaperService

class HomeTheme2PluginCalendarFragment : BaseFragment() {

    /**
     * Inflated on first access; onCreateView returns this root.
     */
    val binding: LayoutFragmentHomeTheme2PluginCalendarBinding by lazy {
        LayoutFragmentHomeTheme2PluginCalendarBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme2_plugin_calendar

    override fun initViews() {
        // Applies the latest known time at once, before observing; a null value is skipped here.
        SystemService.getInstance().timeService.currentTime.value?.let { updateDate(it) }
        SystemService.getInstance().timeService.currentTime
            .observe(viewLifecycleOwner) {
                updateDate(it)
            }

        // Refresh is requested before observing chineseEvent; a null event passes null to update,
        // which leaves the lunar text unchanged.
        SystemService.getInstance().calendarService.refresh()
        SystemService.getInstance().calendarService.chineseEvent
            .observe(viewLifecycleOwner) {
                update(it?.huangLi)
            }

        // Both this source and wallpaperEvents set the same palette, so whichever emits last
        // decides the colors.
        WallpaperService.getInstance().currentWallpaperAlias
            .observe(viewLifecycleOwner) { current ->
                updateCalendarDarkStatus(current.item.darkMode)
            }

        WallpaperService.getInstance().wallpaperEvents
            .observe(viewLifecycleOwner) { isDark ->
                updateCalendarDarkStatus(isDark)
            }

        val theme = SkinService.getInstance().themeBean
        // Only Theme2Bean skins change fonts, and orientation is read once here; a missing land or
        // port bean yields a null typeface, which is assigned as is.
        if (theme is Theme2Bean) {
            val typeface: Typeface? = if (ScreenUtils.isLandscape()) {
                theme.landBean?.fontTypeface
            } else {
                theme.portBean?.fontTypeface
            }
            binding.day.typeface = typeface
            binding.week.typeface = typeface
            binding.nongli.typeface = typeface
            binding.calendarView.viewAttrs.typeface = typeface
        }

    }

    /**
     * A null or non-positive date leaves the month-day part empty, so week becomes a space
     * followed by formatWeekdayExt's output.
     */
    fun updateDate(date: Long?) {
        binding.day.text = formatDay(date)
        binding.week.text = date?.takeIf { it > 0 }?.let {
            TimeUtils.millis2String(
                it,
                "MM月dd日"
            )
        }.orEmpty() + " " +
                formatWeekdayExt(date)
    }

    /**
     * A null or empty yinli keeps whatever text nongli already shows.
     */
    private fun update(calendar: Wuxing.HuangLi?) {
        calendar?.yinli?.takeIf { it.isNotEmpty() }?.let {
            // Show the lunar date after the year part, prefixed with the lunar-calendar label
            val index = it.indexOf("年")
            // For example, with 年 at index 4, everything from index 5 on follows the label.
            if (index != -1) {
                binding.nongli.text =
                    context?.getString(R.string.str_lunar_calendar) + it.substring(index + 1)
            } else {
                // Without 年, the first six characters are dropped.
                binding.nongli.text =
                    context?.getString(R.string.str_lunar_calendar) + it.substring(6)
            }
        }
    }


    /**
     * Dark wallpapers get the Gray05 colors and light ones the Dark01 colors, with faded text
     * using each color's 60 variant.
     */
    private fun updateCalendarDarkStatus(isDark: Boolean) {
        if (isDark) {
            binding.calendarView.viewAttrs.apply {
                fadedTextColor = requireContext().getCompatColor(Colors.colorGray05_60)
                textColor = requireContext().getCompatColor(Colors.colorGray05)
                subTextColor = requireContext().getCompatColor(Colors.colorGray05)
                highlightTextColor = requireContext().getCompatColor(Colors.colorGray05)
            }
        } else {
            binding.calendarView.viewAttrs.apply {
                fadedTextColor = requireContext().getCompatColor(Colors.colorDark01_60)
                textColor = requireContext().getCompatColor(Colors.colorDark01)
                subTextColor = requireContext().getCompatColor(Colors.colorDark01)
                highlightTextColor = requireContext().getCompatColor(Colors.colorDark01)
            }
        }
    }

}
