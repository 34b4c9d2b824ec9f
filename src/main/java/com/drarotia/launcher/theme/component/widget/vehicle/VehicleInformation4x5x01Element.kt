/*
 * Shows remaining range and four tyre pressures in a themed widget element. On attach it starts
 * the car data source (CarManager property registration, or observing BYD connection state) and
 * subscribes two observers to VehicleInformTool's LiveData; on detach it undoes both. The
 * observers write the text and choose normal or abnormal colours from the theme colours that
 * setThemePlugin stores in nullable fields, falling back to resource colours when a field is null
 * or parseColorOrNull yields null. Colours stored by setThemePlugin reach the mileage and tyre
 * values on the next update each observer receives.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorInt
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementVehicleInform4501Binding

/**
 * Widget element whose views come from one inflated layout, with data pushed in by LiveData
 * observers while it is attached.
 */
class VehicleInformation4x5x01Element : AbsBaseWidgetElement {
    companion object {
        /**
         * Initial value handed to the VehicleStateObserver used for the BYD connection state.
         */
        const val defaultValue = 0
    }

    internal val binding: LayoutInitThemeElementVehicleInform4501Binding
    /**
     * Theme colour strings copied from the parsed bean in setThemePlugin; the 01 pair colours
     * mileage and the 02 pair colours tyres, and while null the observers use the matching Res
     * colour.
     */
    internal var fontColor01: String? = null
    internal var fontColor02: String? = null
    internal var abnormalColor01: String? = null
    internal var abnormalColor02: String? = null
    // Resource colours the observers fall back to: the setThemePlugin text defaults, and red for
    // abnormal readings.
    internal val fontColor01Res = Colors.colorWhite01
    internal val fontColor02Res = Colors.colorWhite01_60
    internal val abnormalColor01Res = Colors.colorRed01
    internal val abnormalColor02Res = Colors.colorRed01

    /**
     * Inflates with attachToRoot false and adds the child itself, so binding wraps that child;
     * binding must be set here because every observer dereferences it.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.layout_init_theme_element_vehicle_inform_4_5_01,
            this,
            false
        )
        addView(inflate)
        binding = LayoutInitThemeElementVehicleInform4501Binding.bind(inflate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same -1 and property ids must be passed to unregisterProperties in
        // onDetachedFromWindow so registration stays balanced.
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(
                -1,
                CarManager.getPropertyIdA(),
                CarManager.getPropertyIdB()
            )
        } else {
            BydDeviceManager.connectionState.observe(this, bydDeviceObserver)
        }
        // run makes VehicleInformTool the receiver, hence the qualified this; the element itself
        // is the LifecycleOwner, so updates arrive only while its lifecycle is active.
        VehicleInformTool.run {
            remainingMileage.observe(this@VehicleInformation4x5x01Element, remainingMileageObserver)
            tyrePressure.observe(this@VehicleInformation4x5x01Element, tyreObserver)
            repeatGetRemainingMileageInfo()
            repeatGetTyreInfo()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observers as soon as the view leaves the window instead of waiting for the
        // owner's lifecycle to end.
        VehicleInformTool.apply {
            remainingMileage.removeObserver(remainingMileageObserver)
            tyrePressure.removeObserver(tyreObserver)
        }
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.unregisterProperties(
                -1,
                CarManager.getPropertyIdA(),
                CarManager.getPropertyIdB()
            )
        } else {
            BydDeviceManager.connectionState.removeObserver(bydDeviceObserver)
        }
    }

    /**
     * Turns the posted text into an integer, e.g. "85.6" becomes 85, shown as "85" in the abnormal
     * colour, and "250" is shown as "250" in the normal colour.
     */
    private val remainingMileageObserver = Observer<String> {
        binding.apply {
            val builder = StringBuilder()
            builder.append("---")
            // VehicleInformTool posts the mileage as text, "--" when unknown (read as -1 here).
            val remainingMileage = it.toFloatOrNull()?.toInt() ?: -1
            // Only a non-negative reading touches tvMileage; otherwise its previous text and
            // colour stay as they were.
            if (remainingMileage >= 0) {
                builder.clear()
                // Readings above CarManager.KM_10_THOUSAND are capped in the display as "9999+"
                // rather than showing the number.
                if (remainingMileage > CarManager.KM_10_THOUSAND) {
                    builder.appendLine("9999+")
                } else {
                    builder.appendLine(remainingMileage)
                }
                tvMileage.run {
                    // The low-range threshold is strict: 99 takes the abnormal colour, 100 takes
                    // the normal one.
                    setTextColor(
                        if (remainingMileage < 100) abnormalColor01?.parseColorOrNull()
                            ?: getColorInt(context, abnormalColor01Res)
                        else fontColor01?.parseColorOrNull() ?: getColorInt(context, fontColor01Res)
                    )
                    // appendLine added a trailing newline, which removeSuffix strips, so the view
                    // gets only the digits.
                    text = builder.removeSuffix("\n")
                }
            }
        }
    }
    /**
     * All four tyre views get the same colour, and each text is the wheel value's toString, so a
     * null bean shows the text "null".
     */
    private val tyreObserver = Observer<VehicleInformTool.VehicleTirePressure?> {
        binding.apply {
            tvTire01.run {
                // A null bean also counts as abnormal, since null != true; the tool reports one
                // status for all four tyres.
                setTextColor(
                    if (it?.status != true) abnormalColor02?.parseColorOrNull()
                        ?: getColorInt(context, abnormalColor02Res)
                    else fontColor02?.parseColorOrNull() ?: getColorInt(context, fontColor02Res)
                )
                text = it?.leftFront.toString()
            }
            tvTire02.run {
                setTextColor(
                    if (it?.status != true) abnormalColor02?.parseColorOrNull()
                        ?: getColorInt(context, abnormalColor02Res)
                    else fontColor02?.parseColorOrNull() ?: getColorInt(context, fontColor02Res)
                )
                text = it?.rightFront.toString()
            }
            tvTire03.run {
                setTextColor(
                    if (it?.status != true) abnormalColor02?.parseColorOrNull()
                        ?: getColorInt(context, abnormalColor02Res)
                    else fontColor02?.parseColorOrNull() ?: getColorInt(context, fontColor02Res)
                )
                text = it?.leftRear.toString()
            }
            tvTire04.run {
                setTextColor(
                    if (it?.status != true) abnormalColor02?.parseColorOrNull()
                        ?: getColorInt(context, abnormalColor02Res)
                    else fontColor02?.parseColorOrNull() ?: getColorInt(context, fontColor02Res)
                )
                text = it?.rightRear.toString()
            }
        }
    }

    fun setThemePlugin(
        themePlugin: Theme.UserThemePlugin?,
    ) {
        // A null plugin, a blank style string or JSON that throws JsonSyntaxException all give a
        // null bean, and every setting below then takes its default.
        val gson = Gson()
        val elementBean: ElementSourceBean? = themePlugin?.resourceStyleContent?.let {
            if (it.isNotBlank()) {
                try {
                    gson.fromJson<ElementSourceBean>(it,
                        object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                null
            }
        }

        binding.apply {
            // Labels and units share the fontStyle font through tvTitle, while the numeric views
            // share digitalFont through tvMileage.
            val associated01 = arrayListOf(binding.tvTitle, tvMileageUnit, tvMileageDesc, tvTireUnit01,
                tvTireUnit02, tvTireUnit03, tvTireUnit04)
            val associated02 = arrayListOf(binding.tvMileage, binding.tvTire01, binding.tvTire02,
                binding.tvTire03, binding.tvTire04)
            WidgetUtil.loadFont(binding.tvTitle, associated01, elementBean?.fontStyle)
            WidgetUtil.loadFont(binding.tvMileage, associated02, elementBean?.digitalFont)
            // Kept for the observers, which recolour mileage and tyres on each update and so
            // override the colours applied just below.
            fontColor01 = elementBean?.fontColor01
            fontColor02 = elementBean?.fontColor02
            abnormalColor01 = elementBean?.abnormalColor01
            abnormalColor02 = elementBean?.abnormalColor02
            // Colours are set now so views have theme colours before the first data update; 01
            // defaults to colorWhite01 and 02 to colorWhite01_60.
            WidgetUtil.applyTextColor(binding.tvTitle, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvMileage, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvMileageUnit, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvMileageDesc, elementBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(binding.tvTire01, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvTireUnit01, elementBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(binding.tvTire02, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvTireUnit02, elementBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(binding.tvTire03, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvTireUnit03, elementBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(binding.tvTire04, elementBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(binding.tvTireUnit04, elementBean?.fontColor02, Colors.colorWhite01_60)
            // All four divider lines use lineColor, or colorWhite01_10 when it is absent or
            // parseColorOrNull yields null.
            binding.vLine01.setBackgroundColor(elementBean?.lineColor?.parseColorOrNull() ?:
            getColorInt(context, Colors.colorWhite01_10))
            binding.vLine02.setBackgroundColor(elementBean?.lineColor?.parseColorOrNull() ?:
            getColorInt(context, Colors.colorWhite01_10))
            binding.vLine03.setBackgroundColor(elementBean?.lineColor?.parseColorOrNull() ?:
            getColorInt(context, Colors.colorWhite01_10))
            binding.vLine04.setBackgroundColor(elementBean?.lineColor?.parseColorOrNull() ?:
            getColorInt(context, Colors.colorWhite01_10))
            // The error drawable is the fallback when the themed image cannot be loaded.
            ivBg.load(elementBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_2x2)
            }
            ivVehicleTireAll.load(elementBean?.tireAll) {
                error(R.drawable.svg_icon_vehicle_tire_all)
            }
            ivVehicleTire01.load(elementBean?.tire01) {
                error(R.drawable.svg_icon_vehicle_tire_01)
            }
            ivVehicleTire02.load(elementBean?.tire01) {
                error(R.drawable.svg_icon_vehicle_tire_02)
            }
            ivVehicleTire03.load(elementBean?.tire01) {
                error(R.drawable.svg_icon_vehicle_tire_03)
            }
            ivVehicleTire04.load(elementBean?.tire01) {
                error(R.drawable.svg_icon_vehicle_tire_04)
            }
        }
    }

    /**
     * Built once at construction with defaultValue; the same instance must go to observe and
     * removeObserver so the BYD subscription is released.
     */
    private val bydDeviceObserver = VehicleStateObserver(defaultValue)
}
