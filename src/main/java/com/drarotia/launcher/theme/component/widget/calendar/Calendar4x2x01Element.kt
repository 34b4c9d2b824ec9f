/*
 * Calendar widget element showing a weekday, a digital time and date, a background image and an
 * analog clock, styled from a theme's JSON. Attaching to a window subscribes two observers to the
 * shared time service's time and week LiveData, and detaching removes them again. setThemePlugin
 * can run at any time: it parses the theme once and pushes fonts, text colours, images and clock
 * colours onto the bound views, using built-in defaults wherever the theme gives nothing.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextClock
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.themeColor
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar4201Binding

class Calendar4x2x01Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflated with attachToParent true, so the layout is this view's child from construction on
     * and every member reaches its views through this binding.
     */
    internal val binding =
        LayoutInitThemeElementCalendar4201Binding.inflate(LayoutInflater.from(context), this, true)

    private val timeObserver = Calendar4x2x01DateObserver(context, this)
    private val dateObserver = Calendar4x2x01DateObserver(this, context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.getInstance().timeService.timeLiveData.observe(this, timeObserver)
        SystemService.getInstance().timeService.weekLiveData.observe(this, dateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeLiveData.removeObserver(timeObserver)
        SystemService.getInstance().timeService.weekLiveData.removeObserver(dateObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // A null plugin, null or blank content, or malformed JSON (JsonSyntaxException) all leave
        // elementSourceBean null, and every lookup below then falls back to its default.
        val elementSourceBean = try {
            userThemePlugin?.resourceStyleContent?.let { str ->
                if (str.isBlank()) null else gson.fromJson<ElementSourceBean>(
                    str,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        val week: AppCompatTextView = binding.tvWeek
        val tvTime: TextClock = binding.clockTime
        val tvDate: AppCompatTextView = binding.tvDate
        val views = arrayListOf(week)
        // loadFont is an extension declared inside WidgetUtil, so with(WidgetUtil) supplies the
        // receiver it needs; the weekday uses fontStyle while time and date share digitalFont.
        with(WidgetUtil) { week.loadFont(views, elementSourceBean?.fontStyle) }
        val viewsTime = arrayListOf(tvTime, tvDate)
        with(WidgetUtil) { tvTime.loadFont(viewsTime, elementSourceBean?.digitalFont) }
        // Date text takes fontColor02 with colorWhite01_60 as default, while time and weekday both
        // take fontColor01 with colorWhite01.
        WidgetUtil.applyTextColor(
            tvDate,
            elementSourceBean?.fontColor02,
            Colors.colorWhite01_60
        )
        WidgetUtil.applyTextColor(
            tvTime,
            elementSourceBean?.fontColor01,
            Colors.colorWhite01
        )
        WidgetUtil.applyTextColor(
            week,
            elementSourceBean?.fontColor01,
            Colors.colorWhite01
        )
        binding.ivBg.load(elementSourceBean?.componentBackGround)


        binding.analogClock.apply {
            val clockBgUrl = elementSourceBean?.clockBG
            val placeholderClockRes = R.drawable.svg_bg_clock_2
            val defaultClockDrawable =
                ContextCompat.getDrawable(context, placeholderClockRes)!!

            // The bundled clock face is resolved first so loadUrlOrFallback has a fallback
            // drawable in hand alongside clockBgUrl, which is null when the theme gives none.
            loadUrlOrFallback(clockBgUrl, defaultClockDrawable) { drawable ->
                setClockBackground(drawable)
            }

            // Both ring colours read the same circle field; if it is absent or parseColorOrNull
            // gives null, each becomes themeColor(colorWhite01), so a theme without circle gets
            // two white rings.
            val innerRingColor: Int = elementSourceBean?.circle?.parseColorOrNull()
                ?: context.themeColor(Colors.colorWhite01)

            val outerRingColor: Int = elementSourceBean?.circle?.parseColorOrNull()
                ?: context.themeColor(Colors.colorWhite01)

            setCenterRingStyle(innerRingColor, outerRingColor)

            // Hands follow the same rule per field: a theme giving only hour colours the hour hand
            // from it and leaves minute and second at the white default.
            val hourColor: Int = elementSourceBean?.hour?.parseColorOrNull()
                ?: context.themeColor(Colors.colorWhite01)

            val minuteColor: Int = elementSourceBean?.minute?.parseColorOrNull()
                ?: context.themeColor(Colors.colorWhite01)

            val secondColor: Int = elementSourceBean?.second?.parseColorOrNull()
                ?: context.themeColor(Colors.colorWhite01)

            handHourColor = hourColor
            handMinuteColor = minuteColor
            handSecondColor = secondColor

            // Requests a redraw so the hand colours assigned above show on the next draw.
            invalidate()
        }

    }
}
