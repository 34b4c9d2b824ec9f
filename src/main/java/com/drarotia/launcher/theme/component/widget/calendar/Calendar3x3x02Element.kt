/*
 * Builds a calendar widget element with a background image, a title and an analog clock whose
 * ring, ticks, tick labels and hands are styled from a theme plugin's JSON. It observes no
 * LiveData, and setThemePlugin applies everything in one pass. Each value comes from the parsed
 * ElementSourceBean when it is present and can be parsed, otherwise from a default color or a
 * transparent shape drawable.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.graphics.Typeface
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
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar3302Binding

/**
 * 日历组件
 *
 */
class Calendar3x3x02Element(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    private val binding: LayoutInitThemeElementCalendar3302Binding =
        LayoutInitThemeElementCalendar3302Binding.inflate(LayoutInflater.from(context), this, true)

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Blank content skips parsing and malformed JSON is caught, so both cases leave
        // elementSourceBean null and every default below applies.
        val elementSourceBean = userThemePlugin?.resourceStyleContent
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (_: JsonSyntaxException) {
                    null
                }
            }

        binding.ivBg.load(elementSourceBean?.componentBackGround)
        binding.analogClock.apply {
            val ins = context
            loadUrlOrFallback(
                url = elementSourceBean?.clockBG,
                fallback = ContextCompat.getDrawable(ins, R.drawable.shape_re_r0_solid_trans)!!
            ) { drawable ->
                clockBackground = drawable
            }
            // Both center-ring arguments read the same circle field, so the two ring colors are
            // always equal, and both are white when circle is missing or cannot be parsed.
            val hourHandColor = elementSourceBean?.circle?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01)
            val minuteHandColor = elementSourceBean?.circle?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01)
            setCenterRingStyle(hourHandColor, minuteHandColor)

            // Normal ticks use scale01, or colorWhite01_30 when scale01 is missing.
            val tickStyle = elementSourceBean?.scale01?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01_30)
            setTickNormalStyle(tickStyle)

            // The tick label styling is done inside the loadFont callback so that it can use the
            // typeface loadFont resolves. When that typeface is null, the tick paint falls back to
            // Typeface.DEFAULT_BOLD, and the tick text color comes from fontColor01, defaulting to
            // white.
            WidgetUtil.loadFont(binding.tvTitle, arrayListOf(binding.tvTitle), elementSourceBean?.fontStyle) {
                val tickSpecialTextColor = elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01)
                tickTextMode = 1
                tickTextColor = tickSpecialTextColor
                tickPaint.typeface = it ?: Typeface.DEFAULT_BOLD
                invalidate()
            }

            val hourColor = elementSourceBean?.hour?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01)
            val minuteColor = elementSourceBean?.minute?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01)
            // The second hand defaults to colorEab760 and the hour and minute hands to white. The
            // invalidate below redraws the clock with these colors.
            val secondColor = elementSourceBean?.second?.parseColorOrNull() ?: context.getCompatColor(Colors.colorEab760)
            this.handHourColor = hourColor
            this.handMinuteColor = minuteColor
            this.handSecondColor = secondColor
            invalidate()
        }
    }
}
