/*
 * Shows a 3x2 calendar widget with time, date, weekday and temperature, styled from a theme's
 * JSON. Attaching to the window registers observers on the shared time tick, week index and
 * weather data, then requests a weather check. Detaching removes the same three observers.
 * setThemePlugin parses the theme JSON once and applies the fonts, text colors, background and
 * weather icon, using built-in defaults for anything missing.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.bean.WeatherIcon
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar3203Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

/**
 * Calendar3x2x03 Element - 日历3x2样式3条目
 * - 可配置背景和字体颜色
 * - 通过 resourceStyleContent (json字段) 解析并设置背景资源及时钟颜色
 */
class Calendar3x2x03Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    internal val binding: LayoutInitThemeElementCalendar3203Binding =
        LayoutInitThemeElementCalendar3203Binding.inflate(LayoutInflater.from(context), this, true)

    // weather icon style from theme
    internal var weatherIcon: WeatherIcon? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses this element as the lifecycle owner. Because onDetachedFromWindow removes each
        // observer, a later re-attach registers them again without stacking duplicates.
        SystemService.getInstance().timeService.timeTick.observe(this, timeObserver)
        SystemService.getInstance().timeService.weekIndex.observe(this, weekObserver)

        // refresh weather on click
        binding.root.setOnClickListener {
            // Taps that arrive while isThrottled(500L) reports true return early, so rapid taps do
            // not each start a weather check.
            if (isThrottled(500L)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        WeatherTool.weatherInfo.observe(this, weatherDateObserver)
        // The weather observer is registered before this check is requested, so the result reaches
        // weatherDateObserver. This path passes true, while the click path passes false.
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeTick.removeObserver(timeObserver)
        SystemService.getInstance().timeService.weekIndex.removeObserver(weekObserver)
        WeatherTool.weatherInfo.removeObserver(weatherDateObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // Null or blank content skips Gson, and a JsonSyntaxException is caught; either way
        // themeSource is null and every step below falls back to its default. Other exception
        // types are not caught here.
        val themeSource = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        weatherIcon = themeSource?.weatherIcon

        val timeTextView = binding.clockTime
        val dateTextView = binding.tvDate
        val weekTextView = binding.tvWeek
        val weatherTextView = binding.tvTemperature
        val bgImageView = binding.ivBg

        // fonts
        WidgetUtil.loadFont(
            dateTextView,
            arrayListOf(dateTextView, weekTextView, weatherTextView),
            themeSource?.fontStyle
        )
        // The clock gets digitalFont on its own, while the date, week and temperature views share
        // fontStyle.
        WidgetUtil.loadFont(timeTextView, arrayListOf(timeTextView), themeSource?.digitalFont)

        // colors
        WidgetUtil.applyTextColor(timeTextView, themeSource?.fontColor01, Colors.colorWhite01)
        // Only the clock uses fontColor01, with Colors.colorWhite01 as its default. The other
        // three text views share fontColor02 and default to Colors.colorWhite01_60.
        WidgetUtil.applyTextColor(
            weatherTextView,
            themeSource?.fontColor02,
            Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(dateTextView, themeSource?.fontColor02, Colors.colorWhite01_60)
        WidgetUtil.applyTextColor(weekTextView, themeSource?.fontColor02, Colors.colorWhite01_60)

        // background
        bgImageView.load(themeSource?.componentBackGround) {
            // This drawable is shown when loading the background fails.
            error(R.drawable.svg_bg_element_3x2)
        }
    }

    private val timeObserver = Calendar3x2x03DateObserver(context, this)
    /**
     * Indexes at or below INITIAL_INDEX become null and then 0. So 3 shows weeks[3], while 0 and
     * -1 both show weeks[0]. An index past the end of the array sets null text through getOrNull.
     */
    private val weekObserver = Observer<Int> {
        it.takeIf { index ->
            index > INITIAL_INDEX
        }.apply {
            binding.tvWeek.text = resources.getStringArray(R.array.weeks).getOrNull(this ?: 0)
        }
    }

    // shows the weather info, falling back to the default icon when loading fails
    private val weatherDateObserver = WeatherDateObserver(this, 0)

    companion object {
        /**
         * 星期索引初始值
         */
        const val INITIAL_INDEX = 0
    }
}
