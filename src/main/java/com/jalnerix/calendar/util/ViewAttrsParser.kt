/*
 * Copies a calendar view's styled attributes into a ViewAttrs object that the caller passes in and
 * that the month views then draw with. Colors, the first day of week and the label fall back to
 * what the object already holds, while the two font sizes have fixed fallbacks. parse only reads
 * the TypedArray and does not recycle it.
 */
package com.jalnerix.calendar.util

import android.content.Context
import android.content.res.TypedArray
import com.jalnerix.calendar.model.ViewAttrs
import com.jalnerix.calendar.res.ResStyleable

/**
 * Reads the attributes shared by all calendar views into [ViewAttrs]; an attribute that is not set
 * keeps the value the ViewAttrs already holds.
 */
object ViewAttrsParser {

    @JvmStatic
    fun parse(context: Context, viewAttrs: ViewAttrs, a: TypedArray) {
        // An unset font size does not keep the earlier value: it becomes 16dp in pixels. At
        // density 2 that is 32px.
        viewAttrs.dayFontSize = a.getDimension(ResStyleable.CalendarView_day_font_size, Util.dpToPx(context, 16f))
        viewAttrs.defaultColor = a.getColor(ResStyleable.CalendarView_default_color, viewAttrs.defaultColor)
        viewAttrs.defaultDimColor = a.getColor(ResStyleable.CalendarView_default_dim_color, viewAttrs.defaultDimColor)
        // The fallback is the value already held, so a ViewAttrs prepared beforehand keeps its day
        // when the attribute is absent.
        viewAttrs.firstDayOfWeek = a.getInt(ResStyleable.CalendarView_first_day_of_week, viewAttrs.firstDayOfWeek)
        viewAttrs.selectedBgColor = a.getColor(ResStyleable.CalendarView_selected_bg_color, viewAttrs.selectedBgColor)
        viewAttrs.selectedDayColor = a.getColor(ResStyleable.CalendarView_selected_day_color, viewAttrs.selectedDayColor)
        viewAttrs.selectedDayDimColor = a.getColor(ResStyleable.CalendarView_selected_day_dim_color, viewAttrs.selectedDayDimColor)
        viewAttrs.weekTitleColor = a.getColor(ResStyleable.CalendarView_week_title_color, viewAttrs.weekTitleColor)
        // Same as the day font size, with a 14dp fallback (28px at density 2).
        viewAttrs.weekTitleFontSize = a.getDimension(ResStyleable.CalendarView_week_title_font_size, Util.dpToPx(context, 14f))
        // getString gives null for an unset attribute, so the label changes only when one is
        // given.
        a.getString(ResStyleable.CalendarView_week_title_label)?.let { viewAttrs.weekTitleLabel = it }
        viewAttrs.weekendColor = a.getColor(ResStyleable.CalendarView_weekend_color, viewAttrs.weekendColor)
    }
}
