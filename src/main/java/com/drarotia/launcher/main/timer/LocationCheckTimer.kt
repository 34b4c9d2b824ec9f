/*
 * Tracks whether a location is known and paces location requests. startTimer runs
 * LocationCheckTask every 60 s on a java.util.Timer. Separately, the main-looper singleton handles
 * message what 1 by decrementing retryCount; while neither a non-zero lastLocation nor a cityInfo
 * with both coordinates exists, it posts EventTryRequestLocation and re-sends what 1 after 60 s.
 * onLocationUpdated stores the fix and removes any pending what 1 once the fix is valid, and
 * either validity check that succeeds sets retryCount to 0.
 */
package com.drarotia.launcher.main.timer

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.main.location.bean.LocationCityInfo
import com.drarotia.launcher.service.theme.ThemeUtils

import java.util.Timer

import org.greenrobot.eventbus.EventBus

class LocationCheckTimer private constructor() : Handler(Looper.getMainLooper()) {

    companion object {
        val instance: LocationCheckTimer = LocationCheckTimer()
        var lastLocation: Location? = null
        var cityInfo: LocationCityInfo? = null
        var timer: Timer? = null
        /*重试次数设置*/
        var retryCount: Int = 10

        /**
         * 启动位置检查定时器：每 60 秒执行一次 LocationCheckTask（请求定位），MainActivity 销毁时取消
         */
        fun startTimer() {
            // Cancelling first means repeated calls leave only one periodic timer running, and the
            // first run comes 60 s after the call.
            timer?.cancel()
            timer = Timer().apply {
                schedule(LocationCheckTask(), 60000L, 60000L)
            }
        }

        /**
         * 更新定位
         */
        fun onLocationUpdated(location: Location?) {
            ThemeUtils.setFlag(false)
            LocationCheckTimer.lastLocation = location
            LogUtils.d("getLocation__" + location?.provider)
            if (hasValidLocation()) {
                if (instance.hasMessages(1)) {
                    instance.removeMessages(1)
                }
            }
        }

        /**
         * 判断是否存在有效定位
         */
        fun hasValidLocation(): Boolean {
            if (LocationCheckTimer.lastLocation != null) {
                // A location at exactly 0,0 counts as missing, so it keeps the retries
                // running.
                if ((LocationCheckTimer.lastLocation?.latitude!! != 0.0)
                    || (LocationCheckTimer.lastLocation?.longitude!! != 0.0)
                ) {
                    /*---已经获取到定位信息---*/
                    LogUtils.d("检测到定位信息")
                    // Setting the count to zero makes the next handleMessage decrement it below 1
                    // and return, which ends the retry chain.
                    retryCount = 0
                    return true
                }
            }
            return false
        }

        /**
         * 判断是否有城市信息
         */
        fun hasCityInfo(): Boolean {
            if (cityInfo != null) {
                if ((!TextUtils.isEmpty(LocationCheckTimer.cityInfo?.latitude)
                            && !TextUtils.isEmpty(LocationCheckTimer.cityInfo?.longitude))
                ) {
                    /*---已经获取到定位信息---*/
                    LogUtils.d("检测到定位信息")
                    retryCount = 0
                    return true
                }
            }
            return false
        }
    }

    override fun handleMessage(msg: Message) {
        // The decrement comes before the check, so starting from 10, nine messages can post
        // requests and the tenth reaches 0 and stops.
        retryCount--
        if (retryCount < 1) return
        if (!hasValidLocation()) {
            if (!hasCityInfo()) {
                LogUtils.d("开始请求定位----")
                EventBus.getDefault().post(EventTryRequestLocation())
                sendEmptyMessageDelayed(1, 60000)
            }
        }
    }
}
