/*
 * Shows an air conditioner power tile on the theme home screen, styled from the theme plugin's
 * JSON style content. Each time the view is attached, it parses that JSON into an
 * ElementSourceBean and applies the fonts, colors and background. It shows the off-state switch
 * icon first, then launches a coroutine that queries the real state and swaps in the matching icon
 * and text. Tapping the switch opens the air conditioning screen when the air package is
 * configured; otherwise it shows a toast.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion2201Binding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主题首页-空调组件
 */
@SuppressLint("ViewConstructor")
class AirCondition2x2x01Element(
    context: Context,
    val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child.
     */
    private val binding: LayoutUTabProElementAirConditaion2201Binding =
        LayoutUTabProElementAirConditaion2201Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 延迟更新空调开关状态
     */
    private suspend fun updateByDelay(
        bean: ElementSourceBean?,
        binding: LayoutUTabProElementAirConditaion2201Binding
    ) {
        // The short pause runs before the state query so the themed setup below has already been
        // applied when the real state arrives.
        delay(100)
        // The plugin query runs on Dispatchers.Default to keep it off the main thread.
        val state = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }
        // Switches back to Main because updateState touches views.
        withContext(Dispatchers.Main) {
            updateState(bean, state, binding)
        }
    }

    /**
     * Only power == 1 counts as on and uses switch01 with the on text; every other value uses
     * switch02 with the off text. If the bean or its image is missing or fails to load, the
     * bundled on or off drawable is shown instead.
     */
    private fun updateState(
        bean: ElementSourceBean?,
        state: PluginAirConditionerState,
        binding: LayoutUTabProElementAirConditaion2201Binding
    ) {
        // 开关
        binding.ivPowerSwitch.load(if (state.power == 1) bean?.switch01 else bean?.switch02) {
            error(if (state.power == 1) R.drawable.svg_icon_air_switch else R.drawable.svg_icon_air_switch_disable)
        }
        // 开关状态文字
        binding.tvCloseTip.text = context.getString(if (state.power == 1) R.string.switch_on else R.string.switch_off)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // A null or blank style string gives a null bean, and so does malformed JSON via the
        // JsonSyntaxException catch. Every styling step below then falls back to built-in
        // defaults.
        val bean: ElementSourceBean? = try {
            if (userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                gson.fromJson(
                    userThemePlugin.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }

        /** **********初始化空调业务***********/
        binding.apply {
            // 更新空调状态
            lifecycleScope.launch {
                // A new launch happens on every attach, so the state is re-queried each time the
                // view returns to a window.
                updateByDelay(bean, this@apply)
            }
        }

        /** **********初始化主题配置***********/
        binding.tvTitle.loadTypeface(bean?.fontStyle) { typeFace ->
            binding.tvTitle.typeface = typeFace ?: Typeface.DEFAULT
            // Both texts share the theme font, and Typeface.DEFAULT is used when loading yields
            // null.
            binding.tvCloseTip.typeface = typeFace ?: Typeface.DEFAULT
        }
        // A color that is missing or fails parseColorOrNull falls back to the built-in white, or
        // 60% white for the tip.
        binding.tvTitle.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
        binding.tvCloseTip.setTextColor(bean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60))
        binding.ivBg.load(bean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        // Starts on the off icon until updateByDelay replaces it with the queried state.
        binding.ivPowerSwitch.load(bean?.switch02) {
            error(R.drawable.svg_icon_air_switch_disable)
        }

        binding.ivPowerSwitch.setOnClickListener {
            // When isThrottled(500) reports true, the tap is dropped.
            if (isThrottled(500)) return@setOnClickListener
            val isAirPackageConfigured = PluginService.airPackageConfigured
            // The tap never changes the power state here; it only hands off to the air
            // conditioning screen or reports that the device is not supported.
            if (isAirPackageConfigured) {
                Utils.openAirConditioning(context)
            } else {
                ToastUtils.showShort(context.getString(R.string.device_not_supported))
            }
        }
    }
}
