/*
 * Shows a transparent launcher widget element with time, weekday, date and weather, styled by a
 * JSON string from the user theme plugin. On attach it parses that string into an
 * ElementSourceBean and applies fonts, colors, background and the weather icon set. It then
 * registers observers on the time service's date and week data and on WeatherTool's weather info,
 * and asks for a weather check. Each observer forwards to a companion helper that writes into the
 * binding. On detach the same observer instances are removed, so attach and detach must come in
 * pairs.
 */
package com.drarotia.launcher.u_tab_pro.widget.transparency

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.bean.WeatherIcon
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementTransparent5102Binding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

@SuppressLint("ViewConstructor")
class Transparency5x1x02Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    /**
     * Set from the parsed style before the weather observer is registered, so updateWeather can
     * read the icon URLs.
     */
    private var weatherIcon: WeatherIcon? = null

    /**
     * Inflated with attachToParent true, so the first access adds the layout as a child of this
     * element.
     */
    private val binding by lazy { LayoutUTabProElementTransparent5102Binding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Observers are kept as fields so that removeObserver in onDetachedFromWindow gets the same
     * instances that observe registered.
     */
    private val weatherObserver = Observer<Weather.WeatherInfo?> { updateWeather(this@Transparency5x1x02Element, context, it) }

    /**
     * The emitted value is ignored, because updateDate formats the current time itself.
     */
    private val dateObserver = Observer<Long?> { updateDate(context, this@Transparency5x1x02Element) }

    private val weekObserver = Observer<Int?> { updateWeek(this@Transparency5x1x02Element, context, it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val resourceStyleContent = userThemePlugin.getResourceStyleContent()
        // A null or blank style string, or JSON that Gson rejects with JsonSyntaxException, leaves
        // componentBean null, and every setting below falls back to its default.
        val componentBean: ElementSourceBean? = if (resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                Gson().fromJson(resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // A null typeface falls back to the bold default for the time and to the plain default for
        // the other texts.
        loadTypeface(binding.tcTime, componentBean?.fontStyle) { typeface ->
            binding.tcTime.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvWeek.typeface = typeface ?: Typeface.DEFAULT
            binding.tvDate.typeface = typeface ?: Typeface.DEFAULT
            binding.tvWeatherTemperature.typeface = typeface ?: Typeface.DEFAULT
            binding.tvWeatherTemperatureUnit.typeface = typeface ?: Typeface.DEFAULT
            binding.tvWeatherDescription.typeface = typeface ?: Typeface.DEFAULT
        }

        // fontColor01 colors the time, temperature and unit, and fontColor02 colors the weekday,
        // date and description; a missing or unparseable color uses the Colors default.
        binding.tcTime.setTextColor(componentBean?.fontColor01?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01))
        binding.tvWeek.setTextColor(componentBean?.fontColor02?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01_60))
        binding.tvDate.setTextColor(componentBean?.fontColor02?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01_60))
        binding.tvWeatherTemperature.setTextColor(componentBean?.fontColor01?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01))
        binding.tvWeatherTemperatureUnit.setTextColor(componentBean?.fontColor01?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01))
        binding.tvWeatherDescription.setTextColor(componentBean?.fontColor02?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01_60))
        binding.ivBg.load(componentBean?.componentBackGround)

        weatherIcon = componentBean?.weatherIcon

        binding.root.setOnClickListener {
            // Taps that isThrottled rejects within its 500 ms window are dropped before
            // checkWeather(false) runs.
            if (isThrottled(500)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        // Passing this as the LifecycleOwner ties delivery to the element's lifecycle; LiveData
        // also sends the current value, if it has one, once the owner is active.
        SystemService.getInstance().timeService.date.observe(this, dateObserver)
        SystemService.getInstance().timeService.week.observe(this, weekObserver)
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        // Runs only after all three observers are registered, so a result posted by this check
        // reaches the weather observer.
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.date.removeObserver(dateObserver)
        SystemService.getInstance().timeService.week.removeObserver(weekObserver)
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    companion object {

        @JvmStatic
        fun updateWeather(element: Transparency5x1x02Element, context: Context, weather: Weather.WeatherInfo?) {
            val icons = element.weatherIcon
            if (weather != null) {
                element.binding.tvWeatherTemperature.text = weather.temperature
                element.binding.tvWeatherDescription.text = "${weather.city} | ${weather.weatherName}"
                // Maps weatherTypeValue to an icon slot: for example, 3 falls in 2..4 and loads
                // weather2, while 59 shares weather4 with 6..18. An unmatched value loads an empty
                // string, and a null icon set yields null.
                val icon = when (weather.weatherTypeValue) {
                    1 -> icons?.weather1
                    in 2..4 -> icons?.weather2
                    5 -> icons?.weather3
                    in 6..18, 59 -> icons?.weather4
                    in 19..22 -> icons?.weather5
                    in 23..45 -> icons?.weather6
                    in 46..54 -> icons?.weather7
                    in 55..58 -> icons?.weather8
                    in 60..65 -> icons?.weather8
                    in 66..67 -> icons?.weather10
                    0 -> icons?.weather10
                    else -> ""
                }
                element.binding.ivWeather.load(icon) { error(R.drawable.icon_weather_error_24) }
            } else {
                // With no weather info, the temperature reads unknown, the description shows the
                // location-permission message and the weather10 icon is loaded.
                element.binding.tvWeatherTemperature.text = context.getString(R.string.unknown)
                element.binding.tvWeatherDescription.text = context.getString(R.string.weather_permission_location)
                element.binding.ivWeather.load(icons?.weather10) { error(R.drawable.icon_weather_error_24) }
            }
        }

        @JvmStatic
        fun updateDate(context: Context, element: Transparency5x1x02Element) {
            // The pattern comes from the theme component's string resources, and TimeUtils formats
            // the current time with it.
            val dateStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(context.getString(com.drarotia.launcher.theme.component.R.string.date_format_month_day)))
            element.binding.tvDate.text = dateStr
        }

        @JvmStatic
        fun updateWeek(element: Transparency5x1x02Element, context: Context, integer: Int?) {
            val weeks: Array<String> = context.resources.getStringArray(R.array.weeks)
            // The value is used directly as an index into the weeks array, so 2 shows the third
            // entry.
            element.binding.tvWeek.text = weeks[integer!!]
        }
    }
}
