/*
 * Gets a single device location through the AMap location client and passes the result to a
 * LocationHelper's listener. requestLocation2 checks whether the GPS or network provider is
 * enabled and whether a network is up, picks a locating mode from that, starts one locate and
 * posts a check on a Handler. If no callback has arrived when the check runs after
 * LocationHelper.locationIntervalMs, the check starts the request again, which posts a new check,
 * so requests repeat until a callback comes. onLocationChanged cancels the pending check, reports
 * failures to the helper and turns a successful fix into a LocationCityInfo.
 */
package com.drarotia.launcher.main.location.gaode

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.drarotia.launcher.R
import com.drarotia.launcher.main.location.bean.LocationCityInfo
import com.drarotia.launcher.main.location.helper.LocationHelper
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.location.utils.NetworkUtils

/**
 * Gaode Location
 */
class GaodeLocation(context: Context) : AMapLocationListener {

    companion object {

        private const val TAG = "GaodeLocation"
    }

    /**
     * Set by any callback and cleared by each new request; the timeout check restarts the request
     * only while it is false.
     */
    @Volatile
    private var mLocated = false

    /**
     * Set by the timeout check just before it restarts the request, and that restart clears it
     * again; while it is true, a callback only marks the location as found.
     */
    @Volatile
    private var mSelfLocation = false

    private var mContext = context
    var mLocationHelper: LocationHelper? = null

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Message for the chosen mode; only the branch with neither location nor network hands it to
     * the listener.
     */
    private var mMsg = ""
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object.
     */
    private var mHandler = Handler()

    private var mRunnable: Runnable = Runnable {
        if (!mLocated && !mSelfLocation && mLocationClient != null) {
            mSelfLocation = true
            requestLocation2()
        }
    }

    init {
        try {
            // Privacy consent is recorded before the client is built; these calls share one try
            // with the constructor, so an exception there leaves mLocationClient null.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            mLocationClient = AMapLocationClient(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLocationOption = AMapLocationClientOption()
        mLocationClient!!.setLocationListener(this)
    }

    override fun onLocationChanged(location: AMapLocation) {
        mLocated = true
        if (mSelfLocation) {
            return
        }
        // Cancels the pending timeout check for failures and successes alike.
        mHandler.removeCallbacks(mRunnable)
        // Any non-zero error code is reported as a failure. The helper is told, and no city info is built.
        if (location.errorCode != 0) {
            val errorMsg = "高德定位：高德定位失败 ErrCode:" + location.errorCode
            if (LogUtil.enabled) {
                LogUtil.logChunked(Log.ERROR, TAG, errorMsg)
            }
            mLocationHelper?.onLocateFailed()
            return
        }
        val successMsg = "高德定位：高德定位成功..." + location.toStr()
        if (LogUtil.enabled) {
            LogUtil.logChunked(Log.WARN, TAG, successMsg)
        }
        mLocationClient!!.stopLocation()

        val province = location.province
        val city = location.city
        val district = location.district
        // Coordinates are doubles turned into text, e.g. 39.9 becomes "39.9".
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        LogUtil.logGaode("高德定位：高德定位 latitude:${latitude},longitude:${longitude}")
        LogUtil.logGaode("高德定位：高德定位信息:${location.toStr()}")

        val country = location.country
        val street = location.street

        val poiName = location.poiName
        val aoiName = location.aoiName
        val address = location.address

        val locationCityInfo = LocationCityInfo()
        locationCityInfo.longitude = longitude
        locationCityInfo.latitude = latitude
        locationCityInfo.country = country
        locationCityInfo.province = province
        locationCityInfo.city = city
        locationCityInfo.district = district
        locationCityInfo.street = street
        locationCityInfo.poiName = poiName
        locationCityInfo.aoiName = aoiName
        locationCityInfo.address = address

        // A success ends the retries, so the next failed request gets its retry again.
        mLocationHelper?.retryCount = 0
        mLocationHelper?.listener?.onLocationSuccess(locationCityInfo)
    }

    fun requestLocation2() {
        mLocated = false
        mSelfLocation = false
        // A default option is applied and the client is stopped before reconfiguring, so a locate
        // still running from an earlier call ends first.
        if (mLocationClient != null) {
            val option = AMapLocationClientOption()
            mLocationClient!!.setLocationOption(option)
            mLocationClient!!.stopLocation()
        }

        // Location counts as open when the GPS or the network provider is enabled
        var isOpenLocation = false
        // If the LocationManager lookup throws, location is treated as closed.
        try {
            val manager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            isOpenLocation = gpsEnabled || networkEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The mode depends on two checks. Providers off with a network gives Battery_Saving.
        // Providers off without a network fails at once through the listener, with no locate
        // started and no check posted. Providers on with a network gives Hight_Accuracy, and
        // providers on without a network gives Device_Sensors.
        if (!isOpenLocation) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                LogUtil.logGaode("高德定位：->requestLocation()->高德低功耗定位模式")
                mLocationOption?.setLocationMode(AMapLocationMode.Battery_Saving)
                mMsg = mContext.resources.getString(R.string.location_gps_error)
            } else {
                mMsg = mContext.resources.getString(R.string.location_gps_network_error)
                mLocationHelper?.listener?.onLocationFailed(mMsg)
                return
            }
        } else if (NetworkUtils.isNetworkAvailable(mContext)) {
            LogUtil.logGaode("高德定位：->requestLocation()->高德高精度定位模式")
            mLocationOption?.setLocationMode(AMapLocationMode.Hight_Accuracy)
            mMsg = mContext.resources.getString(R.string.location_gps_network_error)
        } else {
            LogUtil.logGaode("高德定位：->requestLocation()->高德设备定位模式")
            mLocationOption?.setLocationMode(AMapLocationMode.Device_Sensors)
            mMsg = mContext.resources.getString(R.string.location_network_error)
        }
        // Asks for one fix only, allows the cache, and turns on address lookup so that province,
        // city and the other text fields are filled in.
        mLocationOption?.setOnceLocation(true)
        mLocationOption?.setLocationCacheEnable(true)
        mLocationOption?.setNeedAddress(true)
        mLocationOption?.let { mLocationClient?.setLocationOption(it) }
        mLocationClient?.startLocation()

        mHandler.postDelayed(mRunnable, LocationHelper.locationIntervalMs.toLong())
    }
}
