/*
 * Exposes the app's CalendarView styleable array and its attribute indexes to the calendar code.
 * ViewAttrsParser reads the shared attributes through these indexes, and the range colors belong
 * to the range view's attributes.
 */
package com.jalnerix.calendar.res

import com.drarotia.launcher.R

/**
 * The attributes of the calendar views (declare-styleable CalendarView).
 */
object ResStyleable {
    /**
     * The index constants below are positions in this array, so they are only meaningful on a
     * TypedArray obtained with it.
     */
    @JvmField val CalendarView: IntArray = R.styleable.CalendarView
    /**
     * An unset size falls back to 16dp in ViewAttrsParser.
     */
    @JvmField val CalendarView_day_font_size = R.styleable.CalendarView_day_font_size
    @JvmField val CalendarView_default_color = R.styleable.CalendarView_default_color
    @JvmField val CalendarView_default_dim_color = R.styleable.CalendarView_default_dim_color
    /**
     * Read as a plain int, with the current firstDayOfWeek as its fallback.
     */
    @JvmField val CalendarView_first_day_of_week = R.styleable.CalendarView_first_day_of_week
    @JvmField val CalendarView_selected_bg_color = R.styleable.CalendarView_selected_bg_color
    @JvmField val CalendarView_selected_day_color = R.styleable.CalendarView_selected_day_color
    @JvmField val CalendarView_selected_day_dim_color = R.styleable.CalendarView_selected_day_dim_color
    @JvmField val CalendarView_week_title_color = R.styleable.CalendarView_week_title_color
    @JvmField val CalendarView_week_title_font_size = R.styleable.CalendarView_week_title_font_size
    /**
     * Read as a string, so an unset label leaves the existing one in place.
     */
    @JvmField val CalendarView_week_title_label = R.styleable.CalendarView_week_title_label
    @JvmField val CalendarView_weekend_color = R.styleable.CalendarView_weekend_color
    /**
     * ViewAttrsParser reads none of the range and start/end attributes from here on;
     * RangeMonthView draws with the matching RangeViewAttrs colors.
     */
    @JvmField val CalendarView_selected_range_bg_color = R.styleable.CalendarView_selected_range_bg_color
    @JvmField val CalendarView_selected_range_day_color = R.styleable.CalendarView_selected_range_day_color
    @JvmField val CalendarView_selected_start_bg_color = R.styleable.CalendarView_selected_start_bg_color
    @JvmField val CalendarView_selected_start_day_color = R.styleable.CalendarView_selected_start_day_color
    @JvmField val CalendarView_selected_end_bg_color = R.styleable.CalendarView_selected_end_bg_color
    @JvmField val CalendarView_selected_end_day_color = R.styleable.CalendarView_selected_end_day_color
}
