/*
 * Styles an air-conditioner launcher tile from the theme plugin's JSON style content, and opens
 * air-conditioning control when its power area is tapped. The layout is inflated once at
 * construction. Styling is reapplied each time the view attaches to a window. Every styled value
 * falls back to a built-in default when the JSON is absent or malformed.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getCompatColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion3401Binding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.PluginService

/**
 * 3*4 样式01
 */
@SuppressLint("ViewConstructor")
class AirCondition3x4x01Element(context: Context, val themePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this element and the
     * binding views are live immediately.
     */
    private val binding = LayoutUTabProElementAirConditaion3401Binding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Null when the content is null or blank, or when Gson throws JsonSyntaxException; each
        // setter below then uses its default.
        val sourceBean =
            themePlugin.resourceStyleContent.takeIf { it.isNullOrBlank().not() }?.run {
                try {
                    Gson().fromJson<ElementSourceBean>(this, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }

        binding.apply {
            // One typeface result is applied to both text views, and a null result falls back to
            // Typeface.DEFAULT.
            tvTitle.loadTypeface(sourceBean?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT
                tvPowerSwitch.typeface = it ?: Typeface.DEFAULT
            }
            // fontColor01 drives both text colors; an unparseable value falls back to white.
            tvTitle.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01))
            tvPowerSwitch.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getCompatColor(Colors.colorWhite01))
            // The error drawable is used if loading the background image fails.
            ivBg.load(sourceBean?.componentBackGround) { error(R.drawable.shape_rectangle_r16_black_30) }
            ivIcon.load(sourceBean?.image)
            ivPowerSwitch.load(sourceBean?.switch01) { error(R.drawable.svg_icon_air_switch) }
            clPowerSwitch.setOnClickListener {
                // ignore repeated clicks within 500 ms
                if (isThrottled(500L)) return@setOnClickListener
                // Opening air conditioning depends on the plugin having an air package configured;
                // otherwise only a short toast is shown.
                if (PluginService.airPackageConfigured) {
                    Utils.openAirConditioning(context)
                } else {
                    ToastUtils.showShort(context.getString(R.string.device_not_supported))
                }
            }
        }
    }
}
