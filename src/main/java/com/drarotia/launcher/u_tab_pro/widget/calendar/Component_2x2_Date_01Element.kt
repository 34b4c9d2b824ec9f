/*
 * Builds a 2x2 date card from a theme plugin supplied at construction: a date, the weekday name, a
 * divider line and the number of days left in the year. All styling and text are applied in
 * onAttachedToWindow, so each re-attach parses the theme again and recomputes the remaining-day
 * count. The time observer is registered as the last step of attaching and removed on detach.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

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
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementComponent2x2Date01Binding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import java.util.Calendar

/**
 * The constructor requires a theme plugin, so this view cannot be built by the standard XML
 * inflation constructor that takes a Context and an AttributeSet.
 */
@SuppressLint("ViewConstructor")
class Component_2x2_Date_01Element @JvmOverloads constructor(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    internal val binding = LayoutUTabProElementComponent2x2Date01Binding.inflate(LayoutInflater.from(context), this, true)
    private val observer = WidgetUpdateObserver(context, this, 3)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // A null or blank style string, or a JsonSyntaxException, gives a null theme, and each
        // setter below then uses its default.
        val theme = userThemePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }?.let { json ->
            try {
                gson.fromJson(json, object : TypeToken<ElementSourceBean>() {}.type) as ElementSourceBean?
            } catch (_: JsonSyntaxException) {
                null
            }
        }

        // One loaded typeface is shared by all three texts, and a null result falls back to
        // Typeface.DEFAULT for each of them.
        binding.tvDate.loadTypeface(theme?.fontStyle) { typeface ->
            binding.tvDate.typeface = typeface ?: Typeface.DEFAULT
            binding.tvWeek.typeface = typeface ?: Typeface.DEFAULT
            binding.tvRemainDay.typeface = typeface ?: Typeface.DEFAULT
        }
        binding.tvDate.setTextColor(theme?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.viewLine.setBackgroundColor(theme?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))

        // fontColor02 styles the secondary texts, with a dimmer white as the fallback.
        binding.tvWeek.setTextColor(theme?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        binding.tvRemainDay.setTextColor(theme?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))

        // Loads a single component image, unlike the weekday list used by the 3x4 element; a
        // failed load shows the rectangle drawable.
        binding.ivBg.load(theme?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.tvDate.setTextColor(theme?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.tvWeek.setTextColor(theme?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        binding.tvRemainDay.setTextColor(theme?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        // The divider keeps lineColor, or white01 when it is absent, because this call runs after
        // the fontColor01 call above.
        binding.viewLine.setBackgroundColor(theme?.lineColor?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))

        // Set once per attach from the current time.
        binding.tvWeek.text = Utils.getWeekdayName(System.currentTimeMillis())

        // Whole days left until December 31st, 00:00 of the current year
        val today = Calendar.getInstance()
        // Calendar.getInstance() keeps the current year, so only the month, day and time fields
        // are moved to midnight on December 31st.
        val endOfYear = Calendar.getInstance().apply {
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The divisor is 86,400,000, which fits in an Int; the Long difference is truncated toward
        // zero. For example, June 30 at 12:00 is 183.5 days before the target and shows 183, and
        // any time on December 31 itself gives a small negative value that truncates to 0.
        val days = ((endOfYear.timeInMillis - today.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
        binding.tvRemainDay.text = context.getString(R.string.year_remaining_days, days)

        // Registered only after the initial texts are set, so later updates build on a fully
        // styled card.
        SystemService.getInstance().timeService.timeData.observe(this, observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.getInstance().timeService.timeData.removeObserver(observer)
    }
}
