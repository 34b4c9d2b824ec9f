/*
 * Callback pair for location results: city info on success, a message on failure.
 */
package com.drarotia.launcher.main.location.listener

import com.drarotia.launcher.main.location.bean.LocationCityInfo

interface LocationListener {

    fun onLocationSuccess(locationCityInfo: LocationCityInfo)

    fun onLocationFailed(errorMsg:String)
}
