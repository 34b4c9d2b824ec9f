/*
 * Renders a clickable widget tile whose title font and colour, background image and flag image
 * come from a theme plugin's JSON style, with built-in defaults for anything missing. The view
 * binding is inflated lazily on first access and attached to this view. After attach, taps on the
 * root navigate to a fixed route unless throttled, and setThemePlugin can restyle the tile at any
 * time.
 */
package com.drarotia.launcher.theme.component.widget.playlet

import android.content.Context
import android.graphics.Typeface
import android.sun.security.ec.StringConcatHelpers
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementPlaylet2203Binding

class PlayLet2x2x03Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflating with attachToParent true adds the layout as this view's child; whichever of
     * onAttachedToWindow or setThemePlugin runs first creates it, and later calls reuse the same
     * binding.
     */
    private val bindingLazy = lazy {
        LayoutInitThemeElementPlaylet2203Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private val mBinding by bindingLazy

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on every attach, replacing the previous one rather than
        // stacking.
        mBinding.root.setOnClickListener {
            // When isThrottled(500L) returns true the tap is dropped, so rapid repeat taps do not
            // trigger repeated navigation.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/play_let/entry", StringConcatHelpers.bundleOfInt(1, "key_target_page"))
        }
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // A null plugin, a null or blank style string, or JSON that throws JsonSyntaxException all
        // leave elementBean null, so every property below takes its default.
        val elementBean = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        mBinding.run {
            tvTitle.loadTypeface(elementBean?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT
            }
            // A missing fontColor01 or a null result from parseColorOrNull falls back to
            // colorWhite01.
            tvTitle.setTextColor(elementBean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
            // If the image fails to load, the error drawable is shown instead, and the flag image
            // below does the same.
            ivBg.load(elementBean?.componentBackGround) {
                this.error(R.drawable.icon_playlet_bg_2_2_3)
            }
            ivFlag.load(elementBean?.logo) {
                this.error(R.drawable.svg_icon_playlet_flag)
            }
        }
    }
}
