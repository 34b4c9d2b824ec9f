/*
 * Turns a location-permission result into one radio category-and-province request on the view
 * model. If permission is denied, the request goes out without coordinates. If it is granted, the
 * last known fix is read from the GPS, network and passive providers in that order, and the first
 * non-null one is used. Only when all three are empty does a Gaode lookup run, and its success or
 * failure decides whether coordinates are sent.
 */
package com.drarotia.launcher.main.radio

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.main.location.bean.LocationCityInfo
import com.drarotia.launcher.main.location.listener.LocationListener
import com.drarotia.launcher.service.utils.GaodeLocationUtils

class RadioLocationCallback(private val context: FragmentActivity, private val viewModel: RadioViewModel) :
    PermissionUtils.SimpleCallback {
    override fun onDenied() {
        //用户拒绝权限
        viewModel.getRadioCategoryAndProvinceList(null, null)
    }

    override fun onGranted() {
        //用户同意权限
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS获取位置
        var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // Each provider is asked only when the one before returned null, and a stale fix is still
        // accepted because only null is checked.
        if (location == null) {
            // 如果GPS无法获取位置，尝试通过网络获取位置
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location == null) {
                // 如果GPS和网络都无法获取位置，尝试被动定位
                location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            }
        }

        if (location != null) {
            // Coordinates reach the view model as decimal strings, e.g. longitude 116.4 becomes
            // "116.4".
            viewModel.getRadioCategoryAndProvinceList(location.longitude.toString(), location.latitude.toString())
        } else {
            //高德地图定位
            GaodeLocationUtils.startLocating(object : LocationListener {
                override fun onLocationSuccess(cityInfo: LocationCityInfo) {
                    LogUtils.dTag("RadioViewModel", "高德定位成功-----onLocationSuccess:${cityInfo}")

                    viewModel.getRadioCategoryAndProvinceList(
                        cityInfo.longitude.toString(),
                        cityInfo.latitude.toString()
                    )
                }

                override fun onLocationFailed(error: String) {
                    LogUtils.dTag("RadioViewModel", "高德定位失败-----onLocationError:${error}")
                    // Falls back to the request without a location, so the lists still load after
                    // a failed lookup.
                    viewModel.getRadioCategoryAndProvinceList(null, null)
                }
            })
        }
    }
}
