/*
 * Builds a themed installation tile whose title font, title colour, background and overlay come
 * from the theme plugin's JSON style string, and a tap on it leads to the install route. Parsing
 * and styling run together in onAttachedToWindow. Each style field falls back on its own, so one
 * bad value leaves the others intact.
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
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementInstallation3201Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class Installation3x2x01Element constructor(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {
    /**
     * Attaches the inflated layout as this view's child at construction time.
     */
    private val binding =
        LayoutUTabProElementInstallation3201Binding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Yields null for a null or blank string and for JSON that fails with a syntax error; the
        // parse repeats on every attach.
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
        // The callback supplies the typeface that is actually set; when it receives null, the
        // title falls back to the bold default.
        binding.tvTitle.loadTypeface(elementSource?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        }
        val fontTextColor = elementSource?.fontColor01?.parseColorOrNull()
            ?: contextColor(context, Colors.colorWhite01)
        binding.tvTitle.setTextColor(fontTextColor)
        binding.ivBg.load(elementSource?.componentBackGround) {
            this.error(com.drarotia.launcher.R.drawable.shape_rectangle_r16_black_30)
        }  // 背景
        binding.ivBg2.load(elementSource?.mask) {
            this.error(com.drarotia.launcher.R.drawable.svg_icon_u_tab_pro_host_app_bg)
        }  // 蒙层
        binding.root.setOnClickListener {
            // Repeated taps flagged by the 500 ms throttle do not navigate.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2 ( "drarotia://launcher/install_essential")
        }
    }

}
