/*
 * Shows a weather widget with temperature and location labels over a background image, styled from
 * a theme plugin's JSON. setThemePlugin parses that JSON, applies font and colors, keeps
 * weatherIcon and loads the background. While the element is attached to a window, weatherObserver
 * is registered on WeatherTool.weatherInfo; on detach it is removed.
 */
package com.drarotia.launcher.theme.component.widget.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementWeather2203Binding

class Weather2x2x03Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views join this element at construction
     * and binding is ready before setThemePlugin runs.
     */
    private val binding =
        LayoutInitThemeElementWeather2203Binding.inflate(LayoutInflater.from(context), this, true)

    private var elementSource: ElementSourceBean? = null

    internal var weatherIcon: WeatherIcon? = null

    internal fun getBinding() = binding

    private val weatherObserver =
        WeatherObserver(this, context, 1)

    fun setThemePlugin(resource: Theme.UserThemePlugin?) {
        val gson = Gson()
        val jsonStr = resource?.resourceStyleContent
        // A null or blank resourceStyleContent, or JSON that throws JsonSyntaxException, leaves
        // elementSource null, so every style value read below is then null.
        elementSource = if (jsonStr.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson(jsonStr, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        with(WidgetUtil) {
            // Inside apply, applyTextColor acts on tvTemperature through the WidgetUtil scope,
            // while loadFont gets both labels so they share one font.
            binding.tvTemperature.apply {
                val tvViews = arrayListOf<AppCompatTextView>(binding.tvTemperature, binding.tvLocation)
                loadFont(tvViews, elementSource?.fontStyle)
                applyTextColor(elementSource?.fontColor01, Colors.colorWhite01_90)
            }

            binding.tvLocation.apply {
                applyTextColor(elementSource?.fontColor02, Colors.colorWhite01_60)
            }
        }

        weatherIcon = elementSource?.weatherIcon

        // If componentBackGround fails to load, the error drawable from the component resources is
        // shown instead.
        binding.ivBg.load(
            url = elementSource?.componentBackGround,
            loadBuilder = {
                error(R.drawable.shape_re_r16_solid_black15)
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.setOnClickListener {
            // A click is dropped when isThrottled(500L) returns true, so rapid taps do not each
            // call checkWeather.
            if (isThrottled(500L)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        WeatherTool.weatherInfo.observe(this, weatherObserver)
        WeatherTool.checkWeather(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removal pairs with the observe call in onAttachedToWindow, so the observer is
        // registered only while the element is attached.
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

}
