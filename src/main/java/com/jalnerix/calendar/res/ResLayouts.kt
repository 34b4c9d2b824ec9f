/*
 * Re-exports the app's two header layouts for the calendar's header views to inflate.
 */
package com.jalnerix.calendar.res

import com.drarotia.launcher.R

/**
 * The calendar's layouts.
 */
object ResLayouts {
    @JvmField val default_header_view = R.layout.default_header_view
    @JvmField val default_range_header_view = R.layout.default_range_header_view
}
