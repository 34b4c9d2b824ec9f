/*
 * Inflates a header layout into this LinearLayout and shows a month's year and month in its label,
 * formatted with the app's year_month_format string. Subclasses can swap the layout and how its
 * views are found.
 */
package com.jalnerix.calendar.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.drarotia.launcher.R
import com.jalnerix.calendar.res.ResIds
import com.jalnerix.calendar.res.ResLayouts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日历的默认头部视图：显示当前页的年月。
 */
open class DefaultHeaderView(context: Context?) : LinearLayout(context, null) {

    /**
     * Null when the layout has no month_label view, in which case updateMonth sets nothing.
     */
    private var monthLabel: TextView? = null

    /**
     * This runs from the constructor, so an override of getLayoutId or initViews runs before a
     * subclass's own property initialisers.
     */
    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initViews()
    }

    open fun getLayoutId(): Int {
        return ResLayouts.default_header_view
    }

    open fun initViews() {
        monthLabel = findViewById(ResIds.month_label)
    }

    /**
     * Shows the year and month of [month].
     */
    fun updateMonth(month: Calendar) {
        // A new formatter on each call, using the default locale at that moment.
        val format = SimpleDateFormat(context.getString(R.string.year_month_format), Locale.getDefault())
        monthLabel?.text = format.format(month.time)
    }
}
