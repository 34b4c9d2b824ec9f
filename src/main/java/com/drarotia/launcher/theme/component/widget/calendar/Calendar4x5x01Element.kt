/*
 * Renders a calendar and weather card that follows live date, week, weather and Chinese calendar
 * data while it is attached to a window. Attaching registers four observers on shared LiveData
 * sources. It also launches a coroutine that requests the Chinese calendar event and counts
 * attempts in the shared CalendarTool counter. Detaching removes the same observer instances.
 * setThemePlugin does not depend on attachment: it parses the plugin's JSON style and applies
 * fonts, colours and images, with built-in defaults passed in for colours and error images.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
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
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar4501Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Calendar4x5x01Element @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : AbsBaseWidgetElement(context, attr) {

    /**
     * Inflated without attaching to this view and then added explicitly, so the layout root sits
     * directly inside the element.
     */
    val binding: LayoutInitThemeElementCalendar4501Binding =
        LayoutInitThemeElementCalendar4501Binding.inflate(
            LayoutInflater.from(context), this, false
        ).apply {
            addView(root)
        }

    /**
     * Set from the parsed theme style in setThemePlugin. It is null when there is no style or the
     * style has no weather icon.
     */
    var weatherIcon: WeatherIcon? = null

    /**
     * Observers are kept as fields so that onDetachedFromWindow removes exactly the instances
     * registered on attach. The three Calendar4x5x01WeatherObserver fields differ only in their
     * integer argument.
     */
    val weatherObserver = Calendar4x5x01WeatherObserver(this, context, 0)
    val stateObserver = WeatherDateObserver(this, 1)
    val settingsObserver = Calendar4x5x01WeatherObserver(this, context, 1)
    val calendarEventObserver = Calendar4x5x01WeatherObserver(this, context, 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The element itself is the lifecycle owner, so these LiveData sources also stop
        // delivering when its lifecycle is destroyed.
        SystemService.instance.timeService.dateLiveData.observe(this, stateObserver)
        SystemService.instance.timeService.weekLiveData.observe(this, settingsObserver)
        // Taps are dropped while isThrottled(500L) returns true; otherwise a weather check runs
        // with false, whereas attaching runs one with true.
        binding.root.setOnClickListener { if (!isThrottled(500L)) WeatherTool.checkWeather(false) }
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(true)
        SystemService.instance.calendarService.chineseEvent.observe(this, calendarEventObserver)
        // The counter is reset only when a previous job exists and has finished. A null job or a
        // running one keeps the current count, so attempts carry over across instances and
        // reattachments.
        if (CalendarTool.huangLiJob?.isActive == false) CalendarTool.retryCount = 0
        // Request the almanac data again while it is missing, up to a limited number of retries
        CalendarTool.huangLiJob = lifecycleScope.launch {
            val event: CalendarChineseEvent? = SystemService.instance.calendarService.chineseEvent.value
            while (event == null) {
                // Starting from 0, requests go out at counts 0 through 5, about two seconds apart.
                // That makes at most six requests before the loop exits at count 6.
                if (CalendarTool.retryCount > 5) {
                    break
                }
                SystemService.instance.calendarService.requestChineseEvent()
                CalendarTool.retryCount++
                delay(2000)
            }
            if (event != null) {
                // Clearing the counter here gives a later attach a full set of attempts.
                CalendarTool.retryCount = 0
                CalendarTool.huangLiJob?.cancel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.instance.timeService.dateLiveData.removeObserver(stateObserver)
        SystemService.instance.timeService.weekLiveData.removeObserver(settingsObserver)
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
        SystemService.instance.calendarService.chineseEvent.removeObserver(calendarEventObserver)
    }

    /**
     * A null plugin, blank content or malformed JSON (JsonSyntaxException) leaves the bean null.
     * Every call below then receives null style values, and the colour calls get their supplied
     * default colours.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val elementSourceBean = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }
            ?.run {
                try {
                    gson.fromJson<ElementSourceBean>(this, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        weatherIcon = elementSourceBean?.weatherIcon
        // Texts use two font groups: the week, almanac, weather and location texts use fontStyle,
        // and the day and month numbers use digitalFont.
        WidgetUtil.loadFont(
            binding.tvWeek, arrayListOf(
                binding.tvWeek, binding.tvHuangLi,
                binding.tvWeatherDesc,
                binding.tvLocationDesc,
            ), elementSourceBean?.fontStyle
        )
        WidgetUtil.loadFont(
            binding.tvDay, arrayListOf(binding.tvDay, binding.tvMonth), elementSourceBean?.digitalFont
        )
        // Primary texts use fontColor01 with Colors.colorWhite01 as default. The almanac and
        // location texts further down use fontColor02 with Colors.colorWhite01_60, which keeps
        // them secondary.
        WidgetUtil.applyTextColor(
            binding.tvWeek, elementSourceBean?.fontColor01, Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            binding.tvMonth, elementSourceBean?.fontColor01, Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            binding.tvDay, elementSourceBean?.fontColor01, Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            binding.tvWeatherDesc, elementSourceBean?.fontColor01, Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            binding.tvHuangLi, elementSourceBean?.fontColor02, Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(
            binding.tvLocationDesc, elementSourceBean?.fontColor02, Colors.colorWhite01_60
        )
        WidgetUtil.applyBackgroundColor(
            binding.llWeather, Colors.colorWhite01_10, elementSourceBean?.buttonBG
        )
        // If the themed background or location image fails to load, the local drawables given to
        // error are shown instead.
        binding.ivBg.load(elementSourceBean?.componentBackGround) {
            error(
                R.drawable.shape_re_r16_solid_black15
            )
        }
        binding.ivLocationIcon.load(elementSourceBean?.location) {
            error(R.drawable.svg_icon_navigation_16)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
