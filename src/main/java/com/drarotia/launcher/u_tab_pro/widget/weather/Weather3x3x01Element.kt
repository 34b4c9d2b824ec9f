/*
 * Builds a 3x3 weather widget whose fonts, colors, background and weather icon set come from the
 * user theme's JSON style, with fixed defaults for anything missing. Each attach re-reads the
 * style and applies it to the bound views. It then makes a tap request a weather check and
 * subscribes the observer to WeatherTool.weatherInfo before asking for a check. Each detach
 * removes that same observer, so subscriptions follow attach and detach in pairs.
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
import com.drarotia.launcher.base.extensions.getColorValue
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementWeather3301Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

/**
 * 天气组件 3x3
 */
@SuppressLint("ViewConstructor")
class Weather3x3x01Element(context: Context, val userThemePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: LayoutUTabProElementWeather3301Binding

    init {
        val layoutId = R.layout.layout_u_tab_pro_element_weather_3_3_01
        // The view is inflated without attaching so that addView makes it this element's only
        // direct child, and the binding is taken from that root.
        val root = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(root)
        binding = LayoutUTabProElementWeather3301Binding.bind(root)
    }

    /**
     * A single instance per element, so the observer removed in onDetachedFromWindow is the same
     * one that onAttachedToWindow registered.
     */
    val weatherObserver: WeatherObserver = WeatherObserver(this, context, 1)

    var weatherIcon: WeatherIcon? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // Null or blank content leaves elementSource null, and every view below then takes its
        // default.
        val styleContent = userThemePlugin.resourceStyleContent
        // Malformed style content falls back to the default look
        val elementSource: ElementSourceBean? = if (!styleContent.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(styleContent, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }

        // When the callback gets a null typeface, the temperature falls back to bold and the
        // weather and location text to the regular default.
        binding.tvTemperature.loadTypeface(elementSource?.fontStyle) { typeface ->
            binding.tvTemperature.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvWeather.typeface = typeface ?: Typeface.DEFAULT
            binding.tvLocation.typeface = typeface ?: Typeface.DEFAULT
        }
        // Only the temperature uses fontColor01. When the color is absent or parses to null, white
        // is used.
        binding.tvTemperature
            .setTextColor(
                elementSource?.fontColor01?.parseColorOrNull()
                    ?: context.getColorValue(Colors.colorWhite01)
            )
        // fontColor02 is shared by the weather and location text, with the 60 variant of white as
        // the fallback.
        binding.tvWeather
            .setTextColor(
                elementSource?.fontColor02?.parseColorOrNull()
                    ?: context.getColorValue(Colors.colorWhite01_60)
            )
        binding.tvLocation
            .setTextColor(
                elementSource?.fontColor02?.parseColorOrNull()
                    ?: context.getColorValue(Colors.colorWhite01_60)
            )
        // If the background fails to load, the rounded black shape is shown instead.
        binding.ivBg.load(elementSource?.componentBackGround) {
            this.error(R.drawable.shape_rectangle_r16_black_30)
        }
        // Stays null when the theme has no style.
        weatherIcon = elementSource?.weatherIcon

        binding.root.setOnClickListener {
            // Taps repeated within the throttle window of 500 are ignored.
            if (isThrottled(500)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        // This element acts as the lifecycle owner for the subscription.
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        // Attaching passes true, while a tap passes false.
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

}
