/*
 * Builds a calendar widget element with the tvWeek and clockTime text views and an analog clock,
 * all styled from a theme plugin's JSON. Week data from the time service is observed through one
 * held observer, but only while the view is attached. setThemePlugin parses the JSON into an
 * ElementSourceBean and applies fonts, text colors, images and clock colors, using a default for
 * each value that is missing.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getCompatColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar3301Binding

/**
 * 日历组件
 *
 */
class Calendar3x3x01Element(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val binding: LayoutInitThemeElementCalendar3301Binding =
        LayoutInitThemeElementCalendar3301Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept in a field so that the instance registered on attach is the same one passed to
     * removeObserver on detach. A new instance there would leave the first observer registered.
     */
    private val themeObserver = Calendar4x2x02TextObserver(this, context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with onDetachedFromWindow, so each attach and detach cycle adds and then removes
        // the same observer, with this view as its lifecycle owner.
        SystemService.getInstance().timeService.weekLiveData.observe(this, themeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.weekLiveData.removeObserver(themeObserver)
    }

    /**
     * Accepts null, and then every style below uses its fallback.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Blank content is skipped before Gson runs, and a JsonSyntaxException is caught and
        // turned into null. For example, an empty resourceStyleContent and a truncated JSON string
        // both give elementSourceBean = null instead of throwing.
        val elementSourceBean = userThemePlugin?.resourceStyleContent
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (_: JsonSyntaxException) {
                    null
                }
            }

        // let runs even when the bean is null, which is why each field is read with it?. and
        // paired with a default.
        elementSourceBean.let {
            // 日期组件字体配置 日期，数字时间
            WidgetUtil.loadFont(
                binding.tvWeek,
                arrayListOf(binding.tvWeek),
                it?.fontStyle
            )
            WidgetUtil.loadFont(
                binding.clockTime,
                arrayListOf(binding.clockTime),
                it?.digitalFont
            )

            // 日期组件字体颜色
            WidgetUtil.applyTextColor(
                binding.clockTime,
                it?.fontColor01,
                Colors.colorWhite01
            )

            WidgetUtil.applyTextColor(
                binding.tvWeek,
                it?.fontColor01,
                Colors.colorWhite01
            )


            binding.ivBg.load(it?.componentBackGround)
            binding.analogClock.apply {
                val ins = context
                loadUrlOrFallback(
                    url = it?.clockBG,
                    fallback = ContextCompat.getDrawable(ins, R.drawable.svg_bg_clock_3)!!
                ) { drawable ->
                    clockBackground = drawable
                }

                // A hand color comes from its bean string only if parseColorOrNull accepts it. For
                // example, an absent second field gives colorFd3728, while absent hour and minute
                // fields give color5c667b.
                val hourHandColor = it?.hour?.parseColorOrNull() ?: context.getCompatColor(Colors.color5c667b)
                val minuteHandColor = it?.minute?.parseColorOrNull() ?: context.getCompatColor(Colors.color5c667b)
                val secondHandColor = it?.second?.parseColorOrNull() ?: context.getCompatColor(Colors.colorFd3728)

                this.handHourColor = hourHandColor
                this.handMinuteColor = minuteHandColor
                this.handSecondColor = secondHandColor
                invalidate()

                // The pivots read the same fields and defaults as the hands, so each pivot always
                // matches its hand's color.
                val rotatePivotHourColor = it?.hour?.parseColorOrNull() ?: context.getCompatColor(Colors.color5c667b)
                val rotatePivotMinuteColor = it?.minute?.parseColorOrNull() ?: context.getCompatColor(Colors.color5c667b)
                val rotatePivotSecondColor = it?.second?.parseColorOrNull() ?: context.getCompatColor(Colors.colorFd3728)
                hourPivotColor = rotatePivotHourColor
                minutePivotColor = rotatePivotMinuteColor
                secondPivotColor = rotatePivotSecondColor
                invalidate()

                // The special tick style uses scale01, or colorBdc7d5 when scale01 is missing or
                // cannot be parsed.
                val tickStyle =it?.scale01?.parseColorOrNull() ?: context.getCompatColor(Colors.colorBdc7d5)
                setTickSpecialStyle(tickStyle)
            }
        }
    }
}
