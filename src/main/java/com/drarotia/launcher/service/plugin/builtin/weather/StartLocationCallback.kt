/*
 * Handles the result of a location permission request for a WeatherViewModel. On grant, it resets
 * the retry counter, turns loading on and starts GaodeLocationUtils locating with the view model's
 * cityInfoListener. On denial, it clears city info and turns loading off.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.service.utils.GaodeLocationUtils

class StartLocationCallback(private val viewModel: WeatherViewModel) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            viewModel.retryCount = 0
            viewModel._loading.value = true
            LogUtils.d("permission onGranted-----")
            GaodeLocationUtils.startLocating(viewModel.cityInfoListener)


        }

        override fun onDenied() {
            viewModel._cityInfo.value = null
            viewModel._loading.value = false
            LogUtils.d("permission onDenied-----")
        }
    }
