/*
 * Renders a themed installation tile that styles its title and two image layers from the theme
 * plugin's JSON style string, and opens the install route when tapped. All styling happens in
 * onAttachedToWindow. The JSON is parsed into an ElementSourceBean, and each field then falls back
 * to a built-in default when it is missing or cannot be parsed.
 */
package com.drarotia.launcher.u_tab_pro.widget.installation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementInstallation3101Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class Installation3x1x01Element constructor(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {
    /**
     * Inflated and attached to this view at construction, so the child views already exist when
     * onAttachedToWindow reads them.
     */
    private val binding =
        LayoutUTabProElementInstallation3101Binding.inflate(LayoutInflater.from(context), this, true)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Parsed again on every attach. A null, empty or whitespace-only string, or malformed
        // JSON, yields null, so every later step uses its default.
        val elementSource = Gson().run {
            val resourceStyleContent = userThemePlugin.resourceStyleContent
            if (resourceStyleContent.isNullOrBlank())
                return@run null
            try {
                fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                return@run null
            }
        }
        binding.tvTitle.loadTypeface(elementSource?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        }
        // For example, a missing fontColor01, or one that parseColorOrNull rejects, falls back to
        // Colors.colorWhite01.
        val fontTextColor = elementSource?.fontColor01?.parseColorOrNull()
            ?: contextColor(context, Colors.colorWhite01)
        binding.tvTitle.setTextColor(fontTextColor)
        binding.ivBg.load(elementSource?.componentBackGround) {
            this.error(R.drawable.shape_rectangle_r16_black_30)
        }  // 背景
        binding.ivBg2.load(elementSource?.mask) {
            this.error(R.drawable.svg_icon_u_tab_pro_host_app_bg)
        }  // 蒙层
        binding.root.setOnClickListener {
            // Taps that the throttle check flags within 500 ms are ignored.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2 ( "drarotia://launcher/install_essential")
        }
    }
}
