/*
 * Single-method callback taking a DateInfo, a clickFirstDate flag and an Int position.
 */
package com.jalnerix.calendar.listener

import com.jalnerix.calendar.bean.DateInfo

interface OnDateSelectedListener {
    fun onSelected(dateInfo: DateInfo, clickFirstDate: Boolean, position: Int)
}
