package com.jalnerix.calendar.model

import android.graphics.Color
import android.graphics.Typeface
import com.jalnerix.calendar.bean.ClickableType
import java.util.Calendar

/**
 * 日历视图的样式属性（由 ViewAttrsParser 从 CalendarView 的属性中读出）。
 */
open class ViewAttrs {

    /** Day text size, in px. */
    var dayFontSize: Float = 36f

    /** Text colour of the days of the page's own month. */
    var defaultColor: Int = Color.parseColor("#333333")

    /** Text colour of the days of the months before and after. */
    var defaultDimColor: Int = Color.parseColor("#bbbbbb")

    /** Calendar.SUNDAY .. Calendar.SATURDAY */
    var firstDayOfWeek: Int = Calendar.SUNDAY

    /** Background of the selected day. */
    var selectedBgColor: Int = Color.parseColor("#0078D7")

    /** Text colour of the selected day. */
    var selectedDayColor: Int = Color.parseColor("#ffffff")

    /** Text colour of the selected day when it belongs to the month before or after. */
    var selectedDayDimColor: Int = Color.parseColor("#80ffffff")

    var weekTitleColor: Int = Color.parseColor("#666666")

    var weekTitleFontSize: Float = 30f

    /** The seven week-day names, comma separated, starting on Sunday. */
    var weekTitleLabel: String = "Sun,Mon,Tue,Wed,Thu,Fri,Sat"

    var weekendColor: Int = Color.parseColor("#E0503C")

    /** Text colour of a day that can't be clicked. */
    var unClickableColor: Int = Color.parseColor("#dddddd")

    var clickableType: ClickableType = ClickableType.NORMAL

    /** The week view's background of the selected week. */
    val i: Int
        get() = selectedBgColor

    /** The week view's text colour of the days of the selected week. */
    val j: Int
        get() = selectedDayColor

    /** Typeface of the day text; null keeps the default. */
    var typeface: Typeface? = null

    /** The home calendar cards' name for [defaultColor]. */
    var textColor: Int
        get() = defaultColor
        set(value) { defaultColor = value }

    /** The home calendar cards' name for [defaultDimColor] (days of other months). */
    var fadedTextColor: Int
        get() = defaultDimColor
        set(value) { defaultDimColor = value }

    /** The home calendar cards' name for [weekTitleColor]. */
    var subTextColor: Int
        get() = weekTitleColor
        set(value) { weekTitleColor = value }

    /** The home calendar cards' name for [selectedDayColor]. */
    var highlightTextColor: Int
        get() = selectedDayColor
        set(value) { selectedDayColor = value }
}
