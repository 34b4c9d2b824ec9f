/*
 * Shows a launcher widget card for installing essentials. Once attached, a tap opens the install
 * route. setThemePlugin restyles the title and three images from a theme plugin's JSON style.
 * Missing or malformed style data falls back to the default font, a white title and bundled
 * drawables.
 */
package com.drarotia.launcher.theme.component.widget.installation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementInstallation3102Binding

class Installation3x1x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {
    /**
     * Inflating with attachToParent true makes the layout's views children of this element as soon
     * as it is constructed.
     */
    private val binding = LayoutInitThemeElementInstallation3102Binding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on each attach, and setOnClickListener replaces the previous
        // one, so listeners do not stack.
        binding.root.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/install_essential")
        }
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // A null plugin, blank style content or a JSON syntax error all leave sourceBean null,
        // which selects every fallback below.
        val sourceBean = userThemePlugin?.takeIf { it.resourceStyleContent.isNullOrBlank().not() }?.run {
            try {
                Gson().fromJson<ElementSourceBean>(
                    this.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (_: JsonSyntaxException) {
                null
            }
        }
        binding.run {
            // A null typeface from the callback is replaced with Typeface.DEFAULT, so the title
            // always receives an explicit font.
            tvTitle.loadTypeface(sourceBean?.fontStyle) { typeface ->
                tvTitle.setTypeface(typeface ?: Typeface.DEFAULT)
            }

            // An absent or unparseable color string falls back to colorWhite01.
            tvTitle.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01)
            )

            // Each error block names the bundled drawable used in place of the themed image.
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_3x1)
            }
            ivDownload.load(sourceBean?.icon) {
                error(R.drawable.svg_icon_installation_download)
            }
            ivEnter.load(sourceBean?.enter) {
                error(R.drawable.svg_icon_installation_arrow_right)
            }
        }
    }
}
