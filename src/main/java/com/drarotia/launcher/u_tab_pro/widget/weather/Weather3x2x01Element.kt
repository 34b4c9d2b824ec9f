/*
 * Shows temperature, weather text and location over a themed background. On every attach it
 * re-reads the theme plugin's JSON style and applies its fonts, colours, background and weather
 * icon set, each with a built-in fallback. It then observes WeatherTool.weatherInfo and requests a
 * weather check; detaching removes the observer.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.bean.WeatherIcon
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementWeather3201Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

@SuppressLint("ViewConstructor")
class Weather3x2x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    /**
     * Icon set taken from the parsed style on each attach; null when the style is absent or cannot
     * be parsed.
     */
    var weatherIcon: WeatherIcon? = null
    internal val binding = LayoutUTabProElementWeather3201Binding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * A single observer instance is kept so that the same object is registered on attach and
     * removed on detach.
     */
    private val weatherObserver = WeatherObserver(this, context, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Null or blank style content, or JSON that Gson rejects, yields null, so every styled
        // value below falls back to its default.
        val elementSourceBean = Gson().let { gson ->
            val resourceStyleContent = userThemePlugin.resourceStyleContent
            if (resourceStyleContent.isNullOrBlank()) {
                return@let null
            }
            try {
                val typeToken = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson<ElementSourceBean>(resourceStyleContent, typeToken)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        binding.run {
            // One loaded typeface is shared by all three texts; without one the temperature gets
            // the bold default and the others the regular default.
            tvTemperature.loadTypeface(elementSourceBean?.fontStyle) { typeface ->
                tvTemperature.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvWeather.typeface = typeface ?: Typeface.DEFAULT
                tvLocation.typeface = typeface ?: Typeface.DEFAULT
            }
            tvTemperature.setTextColor(elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01))
            // fontColor02 styles both the weather and the location text; a missing or unparsable
            // colour string falls back to the theme colour.
            tvWeather.setTextColor(elementSourceBean?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60))
            tvLocation.setTextColor(elementSourceBean?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60))

            ivBg.load(elementSourceBean?.componentBackGround, loadBuilder = {
                error(R.drawable.shape_rectangle_r16_black_30)
            })

            weatherIcon = elementSourceBean?.weatherIcon

            root.setOnClickListener {
                // Clicks rejected by isThrottled(500) are dropped before any weather check is
                // requested.
                if (isThrottled(500)) return@setOnClickListener
                WeatherTool.checkWeather(false)
            }
        }
        // This element is the lifecycle owner; the matching removeObserver in onDetachedFromWindow
        // keeps repeated attaches from stacking observers.
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
