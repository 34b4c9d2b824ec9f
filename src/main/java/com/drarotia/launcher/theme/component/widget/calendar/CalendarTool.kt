/*
 * Process-wide holder for the almanac retry job and its attempt counter.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import kotlinx.coroutines.Job

object CalendarTool {
    var huangLiJob: Job? = null
    var retryCount = 0
}
