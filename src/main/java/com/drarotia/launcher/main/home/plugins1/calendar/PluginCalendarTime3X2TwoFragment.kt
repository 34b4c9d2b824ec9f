/*
 * Shows a 3x2 home-screen clock widget with the time, a yyyy/MM/dd date plus weekday, and a lunar
 * date line. It uses the same flow as the other calendar fragment. The current time is drawn once,
 * then the time and lunar LiveData are observed under the view lifecycle, and refresh() is called
 * after the observers are attached. The theme typeface goes on the date and lunar views. The time
 * view gets an asset font, set again on every update.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime3x2TwoBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatTime
import com.drarotia.launcher.service.utils.formatWeekday

class PluginCalendarTime3X2TwoFragment : BaseFragment() {

    private val binding: LayoutFragmentPluginCalendarTime3x2TwoBinding by lazy {
        LayoutFragmentPluginCalendarTime3x2TwoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        SystemService.getInstance().timeService.time.value?.let { updateTime(it) }
        SystemService.getInstance().timeService.time.observe(viewLifecycleOwner) { updateTime(it) }
        // 农历
        SystemService.getInstance().calendarService.chineseEvent.observe(viewLifecycleOwner) { event ->
            if (event?.huangLi?.yinli.isNullOrEmpty().not()) {
                val text = event?.huangLi?.yinli.toString()
                val key = "年"
                // Text after the first "年" is kept. If that character is absent, the first six
                // characters are cut off. The result is shown after the lunar label.
                val str = if (key in text) {
                    "${context?.getString(R.string.str_lunar_calendar)}${text.substring(text.indexOf(key) + 1)}"
                } else {
                    "${context?.getString(R.string.str_lunar_calendar)}${text.substring(6)}"
                }
                binding.tvNongli.text = str
            }
        }
        SystemService.getInstance().calendarService.refresh()
        // 皮肤
        SkinService.getInstance().themeBean.let { bean ->
            if (bean is Theme2Bean) {
                // Uses the landscape or portrait bean's typeface to match the current orientation.
                // The result is null when that bean is missing.
                val typeface = if (ScreenUtils.isLandscape()) bean.landBean?.fontTypeface else bean.portBean?.fontTypeface
                binding.tvDate.apply {
                    setTypeface(typeface)
                }
                binding.tvNongli.apply {
                    setTypeface(typeface)
                }
            }
        }
        binding.root.setOnClickListener {
            // Taps are ignored while isThrottled(500L) reports true.
            if (!isThrottled(500L)) pendingAction?.invoke()
        }
    }

    private fun updateTime(it: Long?) {
        runCatching {
            // The font is reloaded from assets on every tick. A failure here is swallowed, whether
            // from a missing asset or from requireActivity throwing once the fragment is detached,
            // and the time text is still set.
            binding.tvTime.typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/zhankuqingkehuangyouti.ttf")
        }
        binding.tvTime.text = formatTime(it)
        // The date part appears only for positive millis. When it is null or 0, the date part is
        // an empty string, so the text becomes a leading space followed by formatWeekday(it).
        binding.tvDate.text = "${if (it != null && it > 0) TimeUtils.millis2String(it, "yyyy/MM/dd") else ""} ${formatWeekday(it)}"
    }
}
