/*
 * Shows a 2x2 weather widget whose look comes from a theme plugin's JSON, and which follows the
 * shared WeatherTool weather LiveData while attached. Attaching registers the observer and starts
 * an automatic check, detaching removes the observer, and taps start a throttled manual check.
 * setThemePlugin parses the style into an ElementSourceBean and applies font, text colours,
 * background and weather icon, and the binding and icon are exposed internally.
 */
package com.drarotia.launcher.theme.component.widget.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementWeather2202Binding

class Weather2x2x02Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * The layout is inflated without attaching and then added by hand, so its root becomes this
     * element's only child view.
     */
    private val binding = LayoutInitThemeElementWeather2202Binding.inflate(
        LayoutInflater.from(context), this, false
    ).also { addView(it.root) }

    /**
     * The observer is created once, so the same instance that is registered on attach can be
     * removed on detach.
     */
    private val weatherObserver = WeatherObserver(this, context, FLAG_NONE)

    private var sourceBean: ElementSourceBean? = null // 资源内容

    /**
     * Stays null until setThemePlugin runs, and stays null when the style has no icon.
     */
    internal var weatherIcon: WeatherIcon? = null

    internal fun getBinding() = binding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.setOnClickListener {
            // The tap is dropped when isThrottled reports a call within the 500 ms window.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // A manual tap asks for the location permission; attaching the view only checks it.
            WeatherTool.checkWeather(automatic = false)
        }

        // This element is the lifecycle owner, and because the observer is removed on detach, each
        // new attach registers it again.
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(automatic = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    /**
     * 加载theme下的文件
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {

        val gson = Gson()
        val content = userThemePlugin?.resourceStyleContent
        // Missing or blank content and malformed JSON all leave sourceBean null, so each style
        // below falls back to its default, such as the white text colours.
        sourceBean = if (content.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson(
                    content, object : TypeToken<ElementSourceBean?>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        WidgetUtil.loadFont(binding.tvTemperature, arrayListOf(binding.tvTemperature, binding.tvLocation), sourceBean?.fontStyle)
        WidgetUtil.applyTextColor(binding.tvTemperature, sourceBean?.fontColor01, Colors.colorWhite01_90)
        WidgetUtil.applyTextColor(binding.tvLocation, sourceBean?.fontColor02, Colors.colorWhite01_60)

        weatherIcon = sourceBean?.weatherIcon

        // The 2x2 error drawable is shown when the theme background can't be loaded.
        binding.ivBg.load(sourceBean?.componentBackGround) { error(R.drawable.svg_bg_element_2x2) }
    }

    companion object { const val FLAG_NONE = 0 }
}
