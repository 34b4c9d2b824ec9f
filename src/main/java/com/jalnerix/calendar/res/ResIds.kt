/*
 * Gives the calendar code the app's R view ids under short names.
 */
package com.jalnerix.calendar.res

import com.drarotia.launcher.R

/**
 * The calendar's view ids.
 */
object ResIds {
    @JvmField val month_label = R.id.month_label
    @JvmField val date_range_label = R.id.date_range_label
}
