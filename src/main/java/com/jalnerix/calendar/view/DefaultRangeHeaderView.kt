/*
 * Default calendar header that adds a label for the selected date range, refreshed through
 * IDateRange.updateDateRange whenever a range view reports a new start or end.
 */
package com.jalnerix.calendar.view

import android.widget.TextView

import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.listener.IDateRange
import com.jalnerix.calendar.res.ResIds
import com.jalnerix.calendar.res.ResLayouts

/**
 * 包含日期区间的默认头部视图。
 */
class DefaultRangeHeaderView protected constructor() : DefaultHeaderView(null), IDateRange {

    private lateinit var dateRangeLabel: TextView

    override fun getLayoutId(): Int {
        return ResLayouts.default_range_header_view
    }

    override fun initViews() {
        super.initViews()
        // The layout from getLayoutId must contain date_range_label; the !! fails at once if it
        // does not.
        dateRangeLabel = findViewById(ResIds.date_range_label)!!
    }

    /**
     * Both null clears the label; a start without an end shows that single date while the end is
     * still being picked.
     */
    override fun updateDateRange(start: DateInfo?, end: DateInfo?) {
        if (start == null && end == null) {
            dateRangeLabel.text = ""
        } else if (start != null && end != null) {
            dateRangeLabel.text = start.toDisplayString() + " -- " + end.toDisplayString()
        } else if (start != null) {
            dateRangeLabel.text = start.toDisplayString()
        }
    }
}
