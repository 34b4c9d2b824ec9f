/*
 * Calendar widget element with time, date, weekday and a weather description, styled from a
 * theme's JSON. Attaching to a window subscribes observers to the time service's time and week
 * LiveData and to WeatherTool.weatherInfo, sets a tap handler on the root and starts a weather
 * check; detaching removes all three observers. setThemePlugin parses the theme and applies fonts,
 * text colours and the background image, with built-in defaults for anything the theme leaves out.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextClock
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar4202Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

class Calendar4x2x02Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflated with attachToParent true, so the layout is this view's child from construction on.
     */
    internal val binding =
        LayoutInitThemeElementCalendar4202Binding.inflate(LayoutInflater.from(context), this, true)


    private val weatherObserver = Calendar4x2x02WeatherObserver(this,0)

    /**
     * Seven upper-case weekday names in Monday-first order.
     */
    val week: List<String> = listOf(
        "MONDAY",
        "TUESDAY",
        "WEDNESDAY",
        "THURSDAY",
        "FRIDAY",
        "SATURDAY",
        "SUNDAY"
    )

    private val timeObserver = Calendar4x2x02TextObserver(context, this)
    private val dateObserver = Calendar4x2x02WeatherObserver(this,1)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.getInstance().timeService.timeLiveData.observe(this, timeObserver)
        SystemService.getInstance().timeService.weekLiveData.observe(this, dateObserver)
        // Tapping refreshes the weather, at most once per 500 ms
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        // The weather observer is registered before checkWeather(true) runs; LiveData also hands
        // it the latest stored value once the owner is active.
        WeatherTool.weatherInfo.observe(this,weatherObserver)

        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeLiveData.removeObserver(timeObserver)
        SystemService.getInstance().timeService.weekLiveData.removeObserver(dateObserver)
        // Every observer added in onAttachedToWindow is removed here, so none stays on the shared
        // LiveData while the element is off-window.
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // A null plugin, null or blank content, or malformed JSON leaves elementSourceBean null,
        // so every style below uses its default.
        val elementSourceBean = try {
            userThemePlugin?.resourceStyleContent?.let { str ->
                if (str.isBlank()) null else gson.fromJson<ElementSourceBean>(
                    str,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        val week: AppCompatTextView = binding.tvWeek
        val tvTime: TextClock = binding.clockTime
        val tvDate: AppCompatTextView = binding.tvDate
        val tvWeather: AppCompatTextView = binding.tvWeatherDesc
        // Weekday, date and weather text share fontStyle; the clock alone takes digitalFont, and
        // with(WidgetUtil) supplies the receiver the loadFont extension needs.
        val views = arrayListOf(week, tvDate, tvWeather)
        with(WidgetUtil) { week.loadFont(views, elementSourceBean?.fontStyle) }
        with(WidgetUtil) {
            tvTime.loadFont(
                arrayListOf(tvTime),
                elementSourceBean?.digitalFont
            )
        }
        // Colour tiers: time uses fontColor01 with colorWhite01, date and weather share
        // fontColor02 with colorWhite01_60, and the weekday reads fontColor02 too but defaults to
        // colorWhite01_80.
        WidgetUtil.applyTextColor(
            tvTime,
            elementSourceBean?.fontColor01,
            Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            tvDate,
            elementSourceBean?.fontColor02,
            Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(
            tvWeather,
            elementSourceBean?.fontColor02,
            Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(
            week,
            elementSourceBean?.fontColor02,
            Colors.colorWhite01_80
        )
        // componentBackGround is null whenever parsing failed or the theme omits it, and that null
        // is what load receives.
        binding.ivBg.load(elementSourceBean?.componentBackGround)
    }
}
