/*
 * Shows a 4x5 widget with the vehicle speed and remaining mileage. While the element is attached,
 * it either registers three car properties with CarManager or, on BYD devices, observes the BYD
 * connection state. It then observes VehicleInformTool's speed and remainingMileage streams and
 * starts their repeated fetches. Detaching undoes both branches. setThemePlugin restyles the
 * inflated views from a JSON style bean and falls back to built-in fonts, colors and images for
 * any missing field.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementVehicleInform4502Binding

/**
 * 车机状态 4*5 车速 剩余里程信息
 */
class VehicleInformation4x5x02Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val ELEMENT_TYPE = 0
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * element as soon as it is constructed.
     */
    internal val binding = LayoutInitThemeElementVehicleInform4502Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val stateObserver = VehicleStateObserver(1)
    /**
     * Speed and mileage use the same observer class and differ only by the second constructor
     * argument.
     */
    private val speedObserver = VehicleInformation4x5x02Observer(this, 0)
    private val mileageObserver = VehicleInformation4x5x02Observer(this, 1)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same device check picks both the registration here and the release in
        // onDetachedFromWindow, so the two branches must stay mirrored.
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(
                CarManager.getSpeedPropertyId(),
                CarManager.getPropertyIdA(),
                CarManager.getPropertyIdB()
            )
        } else {
            BydDeviceManager.connectionState.observe(this, stateObserver)
        }
        VehicleInformTool.speed.observe(this, speedObserver)
        VehicleInformTool.remainingMileage.observe(this, mileageObserver)
        VehicleInformTool.repeatGetSpeed()
        VehicleInformTool.repeatGetRemainingMileageInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal uses the exact instances held in fields, so these observers must stay the same
        // objects across attach and detach.
        VehicleInformTool.speed.removeObserver(speedObserver)
        VehicleInformTool.remainingMileage.removeObserver(mileageObserver)
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.unregisterProperties(
                CarManager.getSpeedPropertyId(),
                CarManager.getPropertyIdA(),
                CarManager.getPropertyIdB()
            )
        } else {
            BydDeviceManager.connectionState.removeObserver(stateObserver)
        }
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val content = userThemePlugin?.resourceStyleContent
        // 样式内容为空或解析失败时使用默认样式
        val bean: ElementSourceBean? = if (content != null && content.isNotBlank()) {
            // Only JsonSyntaxException is caught and other parse failures propagate. JSON that
            // parses to null, such as the literal null, also leaves bean null, so every style
            // falls back to its default.
            try {
                Gson().fromJson<ElementSourceBean?>(
                    content,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        val views = arrayListOf(
            binding.tvTitle, binding.tvSpeedUnit, binding.tvMileage, binding.tvMileageDesc
        )
        // The title, unit and mileage texts share fontStyle, while the speed digits use
        // digitalFont on their own.
        WidgetUtil.loadFont(fontUrl = bean?.fontStyle, textViewList = views, textView = binding.tvTitle)
        WidgetUtil.loadFont(
            fontUrl = bean?.digitalFont, textViewList = arrayListOf(binding.tvSpeed),
            textView = binding.tvSpeed
        )
        // fontColor01 drives the title, speed and mileage, and fontColor02 drives the two
        // secondary labels. Each view keeps its own fallback color.
        WidgetUtil.applyTextColor(binding.tvTitle, bean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.tvSpeed, bean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.tvSpeedUnit, bean?.fontColor02, Colors.colorWhite01_60)
        WidgetUtil.applyTextColor(binding.tvMileage, bean?.fontColor01, Colors.colorWhite01_80)
        WidgetUtil.applyTextColor(binding.tvMileageDesc, bean?.fontColor02, Colors.colorWhite01_60)
        // If the image fails to load, the error drawable given in the block is shown instead.
        binding.ivBg.load(bean?.componentBackGround) {
            error(R.drawable.svg_bg_element_2x2)
        }
        binding.ivVehicleSpeedBg.load(bean?.dial) {
            error(R.drawable.svg_icon_vehicle_speed_bg)
        }
    }
}
