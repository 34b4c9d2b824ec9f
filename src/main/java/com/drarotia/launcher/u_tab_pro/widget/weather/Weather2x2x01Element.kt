/*
 * Shows a 2x2 weather widget element whose look comes from the plugin's JSON style content and
 * whose data comes from the shared WeatherTool.weatherInfo LiveData. On attach it parses the
 * style, applies fonts, colours and background, registers its one observer and asks WeatherTool to
 * check the weather. On detach it removes that observer. The observer fills the views from the
 * info or, when it is null, shows a placeholder state. Tapping the location text asks for another
 * check.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementWeather2201Binding
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

@SuppressLint("ViewConstructor")
class Weather2x2x01Element(context: Context, private val plugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    /**
     * Inflated and attached to this element on first access, which happens in onAttachedToWindow
     * or when the observer first runs.
     */
    private val binding by lazy { LayoutUTabProElementWeather2201Binding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Stays null when the style content is blank or not valid JSON, so every styled value below
     * falls back to its default.
     */
    private var elementSource: ElementSourceBean? = null
    /**
     * Kept as one instance so removeObserver on detach removes the same object that was
     * registered, and so updateWeather reuses the same rendering.
     */
    private val weatherObserver = WeatherObserver(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Parsed again on each attach. Only JsonSyntaxException is caught, and it yields null.
        elementSource = plugin.resourceStyleContent.takeIf { !it.isNullOrBlank() }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        
        binding.apply {
            // A null typeface gives bold for the temperature and its unit and the default face for
            // the weather and location texts.
            loadTypeface(tvTemperature, elementSource?.fontStyle) { typeface ->
                tvTemperature.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvTemperatureUnit.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvWeather.typeface = typeface ?: Typeface.DEFAULT
                tvLocation.typeface = typeface ?: Typeface.DEFAULT
            }
            // fontColor02 drives location and weather, and fontColor01 drives temperature and
            // unit. A missing or unparseable colour falls back to a default, and the weather text
            // gets its own default.
            tvLocation.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
            tvTemperature.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
            tvTemperatureUnit.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
            tvWeather.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
            ivBg.load(elementSource?.componentBackGround) { error(R.drawable.shape_rectangle_r16_black_30) }
            // Passes false here, where attach passes true.
            setClickListeners(binding.tvLocation) {
                WeatherTool.checkWeather(false)
            }
        }

        // Registered before checkWeather so a result that the check posts reaches this observer.
        // The element acts as the lifecycle owner.
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    private inner class WeatherObserver(private val context: Context) : Observer<Weather.WeatherInfo?> {

        override fun onChanged(info: Weather.WeatherInfo?) {
            if (info != null) {
                binding.run {
                    tvTemperature.text = if (TextUtils.isEmpty(info.temperature)) "--" else info.temperature
                    tvWeather.text = info.weatherName
                    // An empty city shows the location permission string in place of a name.
                    tvLocation.text = if (TextUtils.isEmpty(info.city)) context.getString(R.string.weather_permission_location) else info.city
                    setVisible(tvTemperatureUnit, !TextUtils.isEmpty(info.temperature))
                    // Maps the weather type code to the theme's icon slot.
                    val icon = when (info.weatherTypeValue) {
                        // Example: code 3 picks weather2, 59 picks weather4, 0 picks weather10,
                        // and both 57 and 62 pick weather8. A code outside every range, such as
                        // 70, gives an empty string.
                        1 -> elementSource?.weatherIcon?.weather1
                        in 2..4 -> elementSource?.weatherIcon?.weather2
                        5 -> elementSource?.weatherIcon?.weather3
                        in 6..18, 59 -> elementSource?.weatherIcon?.weather4
                        in 19..22 -> elementSource?.weatherIcon?.weather5
                        in 23..45 -> elementSource?.weatherIcon?.weather6
                        in 46..54 -> elementSource?.weatherIcon?.weather7
                        in 55..58 -> elementSource?.weatherIcon?.weather8
                        in 60..65 -> elementSource?.weatherIcon?.weather8
                        in 66..67, 0 -> elementSource?.weatherIcon?.weather10
                        else -> ""
                    }
                    ivIcon.load(icon) { error(R.drawable.svg_icon_weather_empty) }
                }
            } else {
                // Null info gives the same placeholder as empty fields, with the icon from the
                // weather10 slot, which code 0 also uses.
                binding.tvTemperature.text = "--"
                setVisible(binding.tvTemperatureUnit, false)
                binding.tvWeather.text = ""
                binding.tvLocation.text = context.getString(R.string.weather_permission_location)
                binding.ivIcon.load(elementSource?.weatherIcon?.weather10) { error(R.drawable.svg_icon_weather_empty) }
            }
        }
    }

    companion object {
        // The weather update that WeatherObserver's variant 2 hands to this element.
        fun updateWeather(element: Weather2x2x01Element, context: Context, info: Weather.WeatherInfo?) {
            // The context argument is not used. Rendering goes through the element's own observer.
            element.weatherObserver.onChanged(info)
        }
    }
}
