/*
 * A widget element that shows time, weekday, date and weather, styled from the plugin's JSON style
 * content. Each time it is attached, it parses that content into an ElementSourceBean and applies
 * the fonts, text colours, background and weather icon from it. It then registers three observers
 * on the time service's date and week data and on WeatherTool.weatherInfo, and asks for a weather
 * check. On detach it removes those same three observer instances, so attach and detach must stay
 * paired.
 */
package com.drarotia.launcher.u_tab_pro.widget.transparency

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.bean.WeatherIcon
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementTransparent5101Binding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool

@SuppressLint("ViewConstructor")
class Transparency5x1x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflated straight into this view (attach flag true), so every child view exists before
     * onAttachedToWindow runs.
     */
    internal val binding =
        LayoutUTabProElementTransparent5101Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first attach, and it stays null when there is no style bean or the bean has
     * no icon.
     */
    internal var weatherIcon: WeatherIcon? = null


    private val weatherObserver = TransparencyDataObserver(this, context, 0)

    private val systemStateObserver = TransparencyDataObserver(context, this)

    private val systemEventObserver = TransparencyDataObserver(this, context, 2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val content = userThemePlugin.resourceStyleContent
        // Null or blank content, or JSON that Gson rejects with JsonSyntaxException, gives a null
        // bean, and every styled value below then uses its default.
        val elementBean = if (content.isNullOrBlank()) null else try {
            val type = object : TypeToken<ElementSourceBean>() {}.type
            Gson().fromJson<ElementSourceBean>(content,type)
        }catch (e:JsonSyntaxException){
            null
        }

        // When the callback gets null, the time and temperature use the default bold typeface and
        // the other three text views use the plain default.
        binding.tcTime.loadTypeface(elementBean?.fontStyle){
            binding.tcTime.typeface = it ?:Typeface.DEFAULT_BOLD
            binding.tvWeek.typeface = it ?:Typeface.DEFAULT
            binding.tvDate.typeface = it ?:Typeface.DEFAULT
            binding.tvWeatherTemperature.typeface = it ?:Typeface.DEFAULT_BOLD
            binding.tvWeatherDescription.typeface = it ?:Typeface.DEFAULT
        }


        // fontColor01 styles the time and temperature, and fontColor02 styles the week, date and
        // description; a missing or unparsable colour falls back to a Colors resource.
        binding.tcTime.setTextColor(
            elementBean?.fontColor01?.parseColorOrNull() ?:resolveColor(context,Colors.colorWhite01)
        )
        binding.tvWeek.setTextColor(
            elementBean?.fontColor02?.parseColorOrNull() ?:resolveColor(context,Colors.colorWhite01_60)
        )
        binding.tvDate.setTextColor(
            elementBean?.fontColor02?.parseColorOrNull() ?:resolveColor(context,Colors.colorWhite01_60)
        )
        binding.tvWeatherTemperature.setTextColor(
            elementBean?.fontColor01?.parseColorOrNull() ?:resolveColor(context,Colors.colorWhite01)
        )
        binding.tvWeatherDescription.setTextColor(
            elementBean?.fontColor02?.parseColorOrNull() ?:resolveColor(context,Colors.colorWhite01_60)
        )

        // 动态样式设置
        binding.ivBg.load(elementBean?.componentBackGround)
        // Set before the observers are registered below, so they are handed this element with its
        // icon already in place.
        weatherIcon = elementBean?.weatherIcon
        binding.root.setOnClickListener {
            // A click that isThrottled(500) rejects does nothing; any other click requests a
            // weather check with false.
            if (isThrottled(500)) return@setOnClickListener
            WeatherTool.checkWeather(false)
        }

        // 注册系统数据监听
        SystemService.getInstance().timeService.date.observe(this, systemStateObserver)
        // Each observer is bound to this element as its lifecycle owner and is also removed
        // explicitly on detach.
        SystemService.getInstance().timeService.week.observe(this, systemEventObserver)
        WeatherTool.weatherInfo.observe(this, weatherObserver)
        // 首次检查全局天气数据(刷新UI)
        WeatherTool.checkWeather(true)
    }

    /**
     * A later re-attach parses the style again and registers the same observer instances again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 注销系统数据监听
        SystemService.getInstance().timeService.date.removeObserver(systemStateObserver)
        SystemService.getInstance().timeService.week.removeObserver(systemEventObserver)
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }
}
