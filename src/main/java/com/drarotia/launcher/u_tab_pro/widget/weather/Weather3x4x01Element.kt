/*
 * Shows current weather and a forecast strip in a 3×4 launcher widget, fed by the shared LiveData
 * in WeatherTool. On attach, the element fills the list with three placeholder days, subscribes to
 * weather updates and asks WeatherTool to check the weather; on detach it unsubscribes. Each
 * update goes through updateViews, which writes the header views and rebuilds the adapter items.
 * setThemePlugin stores the parsed style in elementSource, which updateViews later reads to pick
 * icons, so a theme set after the last update only changes icons on the next update.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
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
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementWeather3401Binding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool
import java.util.Calendar
import java.util.Date

/**
 小组件 3*4 天气
 */
class Weather3x4x01Element@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Created lazily on first read through the adapter delegate below, then kept for the element's
     * life, so every attach reuses the same instance.
     */
    private val adapterLazy = lazy { WeatherAdapter() }
    /**
     * Kept in a field so the identical instance passed to observe on attach can be removed on
     * detach.
     */
    private val weatherObserver: Observer<Weather.WeatherInfo?>
    private val binding: LayoutUTabProElementWeather3401Binding

    init {
        // Inflates without attaching, adds the root by hand, then binds to that same root, so the
        // binding's views are the ones in this element.
        binding = LayoutInflater.from(context).inflate(
            R.layout.layout_u_tab_pro_element_weather_3_4_01,
            this,
            false
        ).also { addView(it) }.let { LayoutUTabProElementWeather3401Binding.bind(it) }
        // The lambda's receiver is this element, so updates always render into this element's own
        // binding.
        weatherObserver = Observer { info -> updateViews(this, context, info) }
    }

    private val adapter by adapterLazy

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, since the RecyclerView may have dropped its adapter while
        // detached.
        binding.rvWeatherLayout.adapter = adapter
        // Tapping either the pin icon or the city name asks WeatherTool to check the weather,
        // passing false.
        setOnClickListeners(binding.ivLocationIcon, binding.tvLocation) {
            WeatherTool.checkWeather(false)
        }

        // Placeholder state until the first weather value arrives: dashes and no unit.
        binding.tvTemperature.text = "--"
        binding.tvTemperatureUnit.hide()
        val list = mutableListOf<WeatherChildElement>()
        // Builds three days starting tomorrow. i = 0 is labelled with the tomorrow string; i = 1
        // and 2 are today +2 and +3 days, formatted with the resource date pattern. These have no
        // icon or temperature.
        repeat(3) { i ->
            WeatherChildElement().also {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, i + 1)
                it.date = if (i == 0) {
                    context.getString(R.string.tomorrow)
                } else {
                    Utils.formatDate(calendar.time, context.getString(R.string.mm_dd_date_format))
                }
                list.add(it)
            }
        }
        adapter.apply {
            items = list
            notifyDataSetChanged()
        }

        // Observing with this element as owner; a value already held by the LiveData is delivered
        // right away, replacing the placeholders. The check call passes true.
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    private var elementSource: ElementSourceBean? = null

    /**
     * Null info, blank content or malformed JSON leaves elementSource null, and every style below
     * then falls back to built-in fonts, colours and drawables.
     */
    fun setThemePlugin(info: Theme.UserThemePlugin?) {
        val gson = Gson()
        elementSource = try {
            info?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let { content ->
                val typeToken = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson<ElementSourceBean>(content, typeToken)
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        // A null typeface from the theme font gives bold for the temperature and the normal
        // default for weather and city text.
        binding.tvTemperature.loadTypeface(elementSource?.fontStyle) { typeface ->
            binding.tvTemperature.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvWeather.typeface = typeface ?: Typeface.DEFAULT
            binding.tvLocation.typeface = typeface ?: Typeface.DEFAULT
        }
        // fontColor02 drives both city and weather text, but their fallbacks differ: full white01
        // for the city, white01_60 for the weather name.
        binding.tvLocation.setTextColor(
            elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(
                Colors.colorWhite01
            )
        )
        binding.tvTemperature.setTextColor(
            elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(
                Colors.colorWhite01
            )
        )
        binding.tvWeather.setTextColor(
            elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(
                Colors.colorWhite01_60
            )
        )
        binding.ivBg.load(elementSource?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivLocationIcon.load(elementSource?.location) {
            error(R.drawable.icon_theme_weather_location)
        }
    }

    companion object {

        /**
         * Static helper that reaches into the element's private binding, adapter and
         * elementSource; it must run on the main thread because it touches views.
         */
        fun updateViews(
            element: Weather3x4x01Element,
            context: Context,
            info: Weather.WeatherInfo?
        ) {
            val binding = element.binding
            // With data, an empty temperature shows dashes and hides the unit; an empty city shows
            // the location-permission string instead.
            if (info != null) {
                binding.tvTemperature.text =
                    if (!TextUtils.isEmpty(info.temperature)) info.temperature else "--"
                binding.tvWeather.text = info.weatherName
                binding.tvLocation.text =
                    if (!TextUtils.isEmpty(info.city)) info.city else context.getString(R.string.weather_permission_location)
                binding.tvTemperatureUnit.setVisible(!TextUtils.isEmpty(info.temperature))

                // The current-conditions icon uses the weatherIcon01 set, while forecast rows
                // below use weatherIcon02.
                val weatherTypeCode = info.getWeatherTypeValue()
                val weatherIcon01 = element.elementSource?.weatherIcon01
                val iconUrl = getWeatherIconUrl(weatherTypeCode, weatherIcon01)
                binding.ivIcon.load(iconUrl) {
                    error(R.drawable.svg_icon_weather_empty)
                }

                // 过滤今天
                val weatherIcon02 = element.elementSource?.weatherIcon02
                val forecastList = info.forecastList
                // A null or empty forecast list leaves the adapter untouched, so the placeholder
                // or previous days stay visible.
                if (!forecastList.isNullOrEmpty()) {
                    val list = mutableListOf<WeatherChildElement>()
                    // Index 0 is skipped. Index 1 gets a fixed tomorrow label; later entries are
                    // reformatted from yyyy-MM-dd to a month/day pattern.
                    forecastList.forEachIndexed { index, forecast ->
                        if (index != 0) {
                            // Any exception while building one day drops only that day; the others
                            // are still added.
                            runCatching {
                                val child = WeatherChildElement()
                                child.date = TimeUtils.string2Millis(
                                    forecast.date,
                                    "yyyy-MM-dd"
                                ).let { Date(it) }.let {
                                    if (index == 1) "明天" else Utils.formatDate(
                                        it,
                                        "MM月dd日"
                                    )
                                }
                                val weatherTypeValue = forecast.weatherTypeValue
                                val icon = getWeatherIconUrl(weatherTypeValue, weatherIcon02)
                                child.icon = icon
                                // Values are truncated via Float to Int, and non-numeric text
                                // becomes empty: low "12.7" and high "abc" give "12°/°".
                                val minDegree = forecast.temperatureLow.toFloatOrNull()?.toInt()
                                    ?: ""
                                val maxDegree = forecast.temperatureHigh.toFloatOrNull()?.toInt()
                                    ?: ""
                                child.temperature = "$minDegree°/$maxDegree°"
                                list.add(child)
                            }
                        }
                    }
                    // A list containing only today yields no rows here, so the strip is emptied.
                    element.adapter.apply {
                        items = list
                        notifyDataSetChanged()
                    }
                }
            } else {
                // Without data the view resets and shows the weather10 icon, the same one codes 0,
                // 66 and 67 map to.
                binding.tvTemperature.text = "--"
                binding.tvTemperatureUnit.setVisible(false)
                binding.tvWeather.text = ""
                binding.tvLocation.text = context.getString(R.string.weather_permission_location)
                val weatherIcon01 = element.elementSource?.weatherIcon01
                binding.ivIcon.load(weatherIcon01?.weather10) {
                    error(R.drawable.svg_icon_weather_empty)
                }
            }
        }

        /**
         * Maps a weather type code to the matching icon of the theme; unknown codes give an empty string.
         */
        fun getWeatherIconUrl(
            weatherTypeCode: Int,
            weatherIcon: WeatherIcon?
        ): String? {
            // For example, code 3 gives weather2, 30 gives weather6 and 59 gives weather4. If
            // weatherIcon is null, known codes return null, so the caller's load error drawable is
            // shown.
            return when (weatherTypeCode) {
                1 -> weatherIcon?.weather1
                in 2..4 -> weatherIcon?.weather2
                5 -> weatherIcon?.weather3
                in 6..18, 59 -> weatherIcon?.weather4
                in 19..22 -> weatherIcon?.weather5
                in 23..45 -> weatherIcon?.weather6
                in 46..54 -> weatherIcon?.weather7
                in 55..58 -> weatherIcon?.weather8
                in 60..65 -> weatherIcon?.weather8
                0, in 66..67 -> weatherIcon?.weather10
                else -> ""
            }
        }
    }
}
