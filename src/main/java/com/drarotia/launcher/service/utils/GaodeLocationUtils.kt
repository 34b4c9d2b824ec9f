/*
 * Starts a location request through one shared LocationHelper. The helper is created on first use,
 * together with a GaodeLocation built from the app instance. Each call replaces the helper's
 * listener, so only the latest caller gets the result.
 */
package com.drarotia.launcher.service.utils

import com.drarotia.launcher.App
import com.drarotia.launcher.main.location.gaode.GaodeLocation
import com.drarotia.launcher.main.location.helper.LocationHelper
import com.drarotia.launcher.main.location.listener.LocationListener

class GaodeLocationUtils {

    companion object {
        var helper: LocationHelper? = null

        fun startLocating(c: LocationListener) {
            if(null == helper) {
                val g = App.getInstance()
                // The outer label lets the inner apply point GaodeLocation's mLocationHelper back
                // at this helper, linking the two both ways.
                helper = LocationHelper().apply outer@{
                    gaodeLocation = GaodeLocation(g).apply {
                        mLocationHelper = this@outer
                    }
                }
            }
            helper?.listener = c
            helper?.let {
                val location = it.gaodeLocation
                if(null != location) {
                    location.requestLocation2()
                } else {
                    // If the helper has no GaodeLocation, failure is reported through the helper
                    // instead.
                    it.onLocateFailed()
                }
            }
        }
    }

}
