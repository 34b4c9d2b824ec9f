/*
 * A widget view that hosts a web page and feeds it vehicle speed, remaining mileage, tyre pressure
 * and, for some styles, weather through a JavaScript bridge. setThemePlugin should run before the
 * view is attached, because it fills sourceBean, whose webview_url is read when the view attaches.
 * Attaching registers lifecycle, map and car-property or BYD-connection observers. Once the bridge
 * reports ready, it subscribes to VehicleInformTool data, starts repeated polls, and pushes held
 * values and localized titles. Detaching removes the registrations in the same branches.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.initWebView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementWebVehicleInformBinding
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool
import java.lang.reflect.Type

/**
 * EV汽车信息组件
 */
@SuppressLint("SetTextI18n", "CheckResult")
class WebVehicleInformationElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Placeholder text, also the starting value of fallbackText.
     */
    val defaultValue = "--"

    internal var themePlugin: Theme.UserThemePlugin? = null

    /**
     * Null when the plugin's style content is blank or not valid JSON, which leaves the URL empty
     * and the background to its error image.
     */
    internal var sourceBean: ElementSourceBean? = null

    /**
     * Inflated on first use and attached to this view.
     */
    private val mBinding by lazy {
        LayoutInitThemeElementWebVehicleInformBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Last known values, pushed to the page once the bridge is ready. A null value is skipped.
     */
    var speed: String? = null
    var remainingMileage: String? = null
    var tirePressure: VehicleInformTool.VehicleTirePressure? = null
    /**
     * Pauses and resumes the WebView together with the host lifecycle.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            mBinding.webView.onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            mBinding.webView.onResume()
        }
    }

    /**
     * Key and value are each encoded as JSON strings, so quotes inside them are escaped;
     * setJsData("tyre_status", "true") runs window.JSBridge.setData("tyre_status","true"). The
     * script result is ignored.
     */
    internal fun setJsData(key: String, value: String) {
        mBinding.webView.evaluateJavascript(
            "window.JSBridge.setData(${GsonUtils.toJson(key)},${GsonUtils.toJson(value)})",
            null
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.addObserver(lifecycleObserver)
        AMapCarController.instance.beanDataView.observe(this, mapObserver)
        // Non-BYD devices register three car property ids. BYD devices watch the connection state
        // instead, and onDetachedFromWindow makes the same check to undo whichever was done.
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(
                CarManager.speedPropertyId,
                CarManager.propertyIdA,
                CarManager.propertyIdB
            )
        } else {
            BydDeviceManager.connectionState.observe(this, bydObserver)
        }
        // An empty URL is loaded when sourceBean or its URL is null.
        mBinding.webView.loadUrl(sourceBean?.webview_url ?: "")
        // The bridge setup waits for the page's bridge, so setData and the other calls have a
        // target.
        mBinding.webView.onJsBridgeReady = {
            mBinding.webView.apply {
                this.initWebView()
                // Observers are bound to this view as lifecycle owner.
                VehicleInformTool.speed.observe(this@WebVehicleInformationElement, speedObserver)
                VehicleInformTool.remainingMileage.observe(this@WebVehicleInformationElement, mileageObserver)
                VehicleInformTool.tyrePressure.observe(this@WebVehicleInformationElement, tyreObserver)
                VehicleInformTool.repeatGetSpeed()
                speed?.apply {
                    setJsData("current_speed", this)
                }
                // Polling receives the theme style, which may be null.
                VehicleInformTool.repeatGetRemainingMileageInfo(themePlugin?.style)
                remainingMileage?.apply {
                    setJsData("remaining_mileage", this)
                }
                VehicleInformTool.repeatGetTyreInfo(themePlugin?.style)
                tirePressure?.apply {
                    // The status goes out as "true" or "false", together with the matching
                    // localized normal or abnormal label.
                    setJsData("tyre_status", this.status.toString())
                    val tyreDesc = if (this.status) {
                        this@WebVehicleInformationElement.context.getString(R.string.tire_pressure_normal)
                    } else {
                        this@WebVehicleInformationElement.context.getString(R.string.tire_pressure_abnormal)
                    }
                    setJsData("tyre_desc", tyreDesc)
                }
                // Only these two styles subscribe to weather and trigger a weather check.
                when (themePlugin?.style) {
                    "Component_3x4_VehicleInformation_01",
                    "Component_3x3_VehicleInformation_06"
                    -> {
                        WeatherTool.weatherInfo.observe(this@WebVehicleInformationElement, weatherObserver)
                        WeatherTool.checkWeather(true)
                    }
                }
                // The raw style content is sent as a JSON string. A null plugin or null content
                // sends the text "null".
                evaluateJavascript(
                    "window.JSBridge.setUserThemePlugin(${GsonUtils.toJson((themePlugin?.resourceStyleContent).toString())})",
                    null
                )
                val currentSpeedTitle = this.context.getString(R.string.current_speed)
                val remainingMileageTitle = this.context.getString(R.string.remaining_mileage)
                val outsideTitle = this.context.getString(R.string.outdoor_temperature)
                // The three localized titles are serialized as a VehicleTitleDesc and wrapped in
                // single quotes, so the page receives them as a JSON text string.
                evaluateJavascript(
                    "window.JSBridge.setDescription('${
                        GsonUtils.toJson(
                            VehicleInformTool.VehicleTitleDesc(
                                currentSpeedTitle,
                                remainingMileageTitle,
                                outsideTitle
                            )
                        )
                    }')",
                    null
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle.removeObserver(lifecycleObserver)
        VehicleInformTool.speed.removeObserver(speedObserver)
        VehicleInformTool.remainingMileage.removeObserver(mileageObserver)
        VehicleInformTool.tyrePressure.removeObserver(tyreObserver)
        AMapCarController.instance.beanDataView.removeObserver(mapObserver)
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.unregisterProperties(
                CarManager.speedPropertyId,
                CarManager.propertyIdA,
                CarManager.propertyIdB
            )
        } else {
            BydDeviceManager.connectionState.removeObserver(bydObserver)
        }
    }

    /**
     * The number tells the observer its role, matching where each one is registered: 0 for BYD
     * connection, 1 for speed, 2 for map data, 3 for mileage and 4 for weather.
     */
    private val bydObserver: WebVehicleInformationObserver =
        WebVehicleInformationObserver(this, 0)

    var currentIndex = -1

    // The vehicle feed's last speed text; until it reports, map speed is passed through.
    var fallbackText = defaultValue

    private val speedObserver =
        WebVehicleInformationObserver(this, 1)
    private val mapObserver =
        WebVehicleInformationObserver(this, 2)
    private val mileageObserver =
        WebVehicleInformationObserver(this, 3)
    /**
     * Tyre updates use WidgetUpdateObserver rather than this element's own observer class.
     */
    private val tyreObserver = WidgetUpdateObserver(this, context, 1)
    private val weatherObserver =
        WebVehicleInformationObserver(this, 4)

    /**
     * Stores the plugin and parses its style content into sourceBean. Blank content or a
     * JsonSyntaxException gives null.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        this@WebVehicleInformationElement.themePlugin = userThemePlugin
        val gson = Gson()
        this@WebVehicleInformationElement.sourceBean = if (!userThemePlugin?.resourceStyleContent.isNullOrBlank()) {
            try {
                // The TypeToken supplies the generic target type to Gson.
                val type: Type = object : TypeToken<ElementSourceBean?>() {}.type
                gson.fromJson<ElementSourceBean>(userThemePlugin?.resourceStyleContent, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        // On a load error, the 3x4 style falls back to the 3x4 background and every other style to
        // the 3x3 one.
        mBinding.ivBg.load(sourceBean?.componentBackGround) {
            if (userThemePlugin?.style == "Component_3x4_VehicleInformation_01") {
                error(R.drawable.svg_bg_element_3x4)
            } else {
                error(R.drawable.svg_bg_element_3x3)
            }
        }
    }
}
