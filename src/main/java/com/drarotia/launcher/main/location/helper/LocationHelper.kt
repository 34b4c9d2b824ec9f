/*
 * Handles a failed location request by retrying once through gaodeLocation, then resetting the
 * counter and reporting the failure to listener.
 */
package com.drarotia.launcher.main.location.helper

import android.util.Log
import com.drarotia.launcher.main.location.gaode.GaodeLocation
import com.drarotia.launcher.main.location.listener.GaodeLocationListener
import com.drarotia.launcher.main.location.listener.LocationListener
import com.drarotia.launcher.main.location.utils.LogUtil

class LocationHelper : GaodeLocationListener {
    var gaodeLocation: GaodeLocation? = null
    var listener: LocationListener? = null
    var retryCount = 0

    /**
     * Each call counts one failure. With retryCount 0 it becomes 1 and requestLocation2 is called
     * again. The next call sees 1, resets it to 0 and notifies listener, so each run of failures
     * gets one retry.
     */
    fun onLocateFailed() {
        if (retryCount < 1) {
            if (LogUtil.enabled) {
                LogUtil.logChunked(Log.WARN, "LocationHelper", "高德定位失败，重试")
            }
            retryCount++
            gaodeLocation!!.requestLocation2()
        } else {
            retryCount = 0
            if (LogUtil.enabled) {
                LogUtil.logChunked(Log.WARN, "LocationHelper", "高德定位重试次数上限")
            }
            listener?.onLocationFailed("高德定位重试次数上限")
            if (LogUtil.enabled) {
                LogUtil.logChunked(Log.WARN, "LocationHelper", "高德定位失败...")
            }
        }
    }


    companion object {
        const val locationIntervalMs = 3000 // 定位间隔时间
    }
}
