/*
 * Adds colours for a range's start, end and middle days to the calendar style attributes; each
 * stays 0 until set.
 */
package com.jalnerix.calendar.model

/**
 * 区间选择视图的样式属性。
 */
class RangeViewAttrs : ViewAttrs() {

    var selectedRangeBgColor: Int = 0
    var selectedRangeDayColor: Int = 0
    var selectedStartBgColor: Int = 0
    var selectedStartDayColor: Int = 0
    var selectedEndBgColor: Int = 0
    var selectedEndDayColor: Int = 0
}
