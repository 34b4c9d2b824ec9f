/*
 * Shows a 3x2 widget with digital time, date and weekday text beside an analog clock, all styled
 * from a theme plugin's JSON. While the view is attached, two observers follow the time service's
 * LiveData streams: they are registered in onAttachedToWindow and removed in onDetachedFromWindow.
 * setThemePlugin parses the plugin's style content into an ElementSourceBean and pushes fonts,
 * colors, backgrounds and clock styling into the bound views, using fixed defaults for any missing
 * value.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementCalendar3202Binding

class Calendar3x2x02Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this element.
     */
    internal val binding = LayoutInitThemeElementCalendar3202Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Both observers are held in fields so that onDetachedFromWindow removes the same instances
     * that onAttachedToWindow registered.
     */
    private val timeObserver = Calendar3x2x02DateObserver(context, this)
    private val dateObserver = Calendar3x2x02DateObserver(this, context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This view is passed as the LifecycleOwner, so delivery also follows the element's own
        // lifecycle.
        SystemService.getInstance().timeService.timeChangeLiveData.observe(this, timeObserver)
        SystemService.getInstance().timeService.weekLiveData.observe(this, dateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Explicit removal keeps a detached element from going on receiving time updates.
        SystemService.getInstance().timeService.timeChangeLiveData.removeObserver(timeObserver)
        SystemService.getInstance().timeService.weekLiveData.removeObserver(dateObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null or blank style content, or JSON that throws JsonSyntaxException, gives a null bean,
        // so every style below falls back to its default. The method also accepts a null plugin.
        val bean = userThemePlugin?.resourceStyleContent.takeIf { !it.isNullOrBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // One font style is applied to the time, weekday and date text together.
        WidgetUtil.loadFont(
            binding.clockTime, arrayListOf<TextView>(binding.clockTime, binding.tvWeek, binding.tvDate),
            bean?.fontStyle
        )
        // Time and date share fontColor01, while the weekday uses fontColor02 with a dimmer
        // default.
        WidgetUtil.applyTextColor(binding.clockTime, bean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.tvDate, bean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.tvWeek, bean?.fontColor02, Colors.colorWhite01_60)

        // The default color comes before the bean value here, which is the reverse of the
        // applyTextColor argument order.
        WidgetUtil.applyBackgroundColor(binding.clockTime, Colors.colorBlack01_20, bean?.buttonBG)

        // If loading fails or no URL is given, the bundled 3x2 background is shown.
        binding.ivBg.load(bean?.componentBackGround) {
            error(R.drawable.svg_bg_element_3x2)
        }

        // The bundled clock face is the fallback, and the chosen drawable reaches the clock
        // through the callback.
        binding.analogClock.loadUrlOrFallback(
            bean?.clockBG,
            ContextCompat.getDrawable(binding.analogClock.context, R.drawable.svg_bg_clock)!!
        ) { background ->
            binding.analogClock.setClockBackground(background)
        }

        // A malformed color string also falls back. For example, circleOut "#FF0000" is used as
        // given, but "red?" parses to null and gives the default white.
        val centerRingColor =
            bean?.circleOut?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorWhite01)
        val centerPointOuterColor =
            bean?.circle?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorCccccc)
        binding.analogClock.setCenterRingStyle(centerRingColor, centerPointOuterColor)

        val tickNormalColor =
            bean?.scale02?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorWhite01_10)
        binding.analogClock.setTickNormalStyle(tickNormalColor)

        val tickSpecialColor =
            bean?.scale01?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorWhite01_40)
        binding.analogClock.setTickSpecialStyle(tickSpecialColor)

        // Set hand colors
        val hourHandColor =
            bean?.hour?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorEa7653)
        val minuteHandColor =
            bean?.minute?.parseColorOrNull() ?: binding.analogClock.context.getColorCompat(Colors.colorGray06)
        // The second hand is not themed and always uses the gray default.
        val secondHandColor = binding.analogClock.context.getColorCompat(Colors.colorGray06)

        // invalidate runs after all three hand colors are set, so the clock redraws once with the
        // new colors.
        binding.analogClock.let {
            it.handHourColor = hourHandColor
            it.handMinuteColor = minuteHandColor
            it.handSecondColor = secondHandColor
            it.invalidate()
        }

    }

}
