/*
 * Subscribes to Android's LocationManager for every enabled provider and sends fixes to one shared
 * OnLocationChangeListener. register first needs network or GPS enabled. It then gives the first
 * last-known location it finds to the callback and only after that requests periodic updates, with
 * one MyLocationListener per provider. stopUpdates unregisters the remembered listeners and clears
 * the list. All state sits in the companion object and is shared across callers.
 */
package com.drarotia.launcher.service.utils

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

class LocationUtils {

    companion object {
        /**
         * register appends a MyLocationListener here per provider without clearing the list;
         * stopUpdates removes and clears them.
         */
        private val listeners = arrayListOf<MyLocationListener>()
        private var locationManager: LocationManager? = null
        /**
         * The single target for every MyLocationListener callback, so each register call redirects
         * listeners added by earlier calls too.
         */
        var listener: OnLocationChangeListener? = null

        /**
         * A failed removal is swallowed per listener so the rest are still removed. The list is
         * cleared even when locationManager is null.
         */
        fun stopUpdates() {
            locationManager?.let {
                listeners.forEach { l ->
                    runCatching { it.removeUpdates(l) }
                }
            }
            listeners.clear()
        }

        /**
         * 注册定位监听
         *
         * @param minTime 最小更新时间，每隔多少毫秒更新一次，默认3600秒
         * @param minDistance 最小更新距离（单位：m），默认5Km
         * @param callback 定位返回监听
         * @return true：定位成功；false：定位失败
         */
        fun register(minTime: Long = 1000L * 60 * 60, minDistance: Float = 5 * 1000f, callback: OnLocationChangeListener?): Boolean {
            // A null callback returns false before any state changes.
            if (callback == null) return false
            // If the service lookup or the cast throws, locationManager stays null, which leads to
            // the ?: branch and false.
            locationManager = try {
                Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } catch (e: Throwable) {
                null
            }
            locationManager?.let {
                // Neither network nor GPS enabled returns false without touching the shared
                // listener.
                if (!it.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LogUtils.d("无法定位，请打开定位服==-====")
                    return false
                }
                // The shared listener is replaced here, before the checks below, so it changes
                // even when register later returns false.
                listener = callback
                //获取所有已启用的位置提供器
                val providers = it.getProviders(true)
                if (providers.isNullOrEmpty()) {
                    LogUtils.d("providers isNullOrEmpty")
                    callback.onLocationUnavailable(null)
                    return false
                }
                val locations = mutableListOf<Location>()
                providers.forEach { provider ->
                    //获取所有可用位置提供器中的包含有最后一帧位置信息的位置提供器
                    it.getLastKnownLocation(provider)?.let { l -> locations.add(l) }
                }
                // Takes the first non-null last-known fix in provider order, not the newest. If
                // one provider has none and the next has one, the next one's fix is used.
                val location = locations.getOrNull(0)
                if (null == location) {
                    LogUtils.d("location null")
                    callback.onLocationUnavailable(null)
                    return false
                } else {
                    // A real fix is delivered through onLocationUnavailable with a non-null
                    // argument; the callback tells the cases apart by null.
                    callback.onLocationUnavailable(location)
                }
                // Updates are requested only when a last-known fix existed. By default they use
                // one hour and 5000 m per provider.
                providers.forEach { provider ->
                    val listener = MyLocationListener()
                    listeners.add(listener)
                    it.requestLocationUpdates(provider, minTime, minDistance, listener)
                }
            } ?: let {
                LogUtils.d("无法定位，请打开定位服==-====")
                return false
            }
            return true
        }
    }

    interface OnLocationChangeListener {
        fun onLocationChanged(location: Location)
        fun onLocationUnavailable(location: Location?)
    }

    /**
     * Looks up the shared listener on each fix, so it follows whatever register set last. Status
     * changes are only logged, and provider enable or disable is ignored.
     */
    class MyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            LogUtils.d("location", "onLocationChanged ${location.longitude} - ${location.latitude}")
            listener?.onLocationChanged(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            LogUtils.d("location", "onLocationChanged $provider - $status")
            when (status) {
                LocationProvider.OUT_OF_SERVICE -> Log.d("LocationUtils", "当前GPS状态为服务区外状态")
                LocationProvider.TEMPORARILY_UNAVAILABLE -> Log.d("LocationUtils", "当前GPS状态为暂停服务状态")
                LocationProvider.AVAILABLE -> Log.d("LocationUtils", "当前GPS状态为可见状态")
            }
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

}
