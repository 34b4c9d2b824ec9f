/*
 * Once permission is granted, this fetches the almanac through the service and rebuilds its
 * calendar query; a denial is ignored.
 */
package com.drarotia.launcher.service.system.calendar

import com.blankj.utilcode.util.PermissionUtils

internal class CalendarRequestPermissionCallback(private val service: CalendarService) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        service.requestHuangLi()
        service.resetCursor()
    }

    override fun onDenied() {
    }
}
