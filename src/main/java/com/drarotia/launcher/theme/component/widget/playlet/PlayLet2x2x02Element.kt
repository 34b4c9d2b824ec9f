/*
 * Shows a 2x2 launcher widget element whose title, button text, background, logo and button fill
 * are styled from a theme plugin's JSON style content, with built-in colors and drawables used for
 * any value that is missing. The layout is inflated lazily on the first access to the binding, so
 * whichever of onAttachedToWindow or setThemePlugin runs first adds the view. Clicking the root
 * opens a navigation route, and repeated clicks are throttled.
 */
package com.drarotia.launcher.theme.component.widget.playlet

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementPlaylet2202Binding

class PlayLet2x2x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * The view is inflated with attachToRoot false and then added by hand; the lazy delegate makes
     * sure it is added only once.
     */
    private val mBinding by lazy {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_init_theme_element_playlet_2_2_02, this, false)
        addView(view)
        LayoutInitThemeElementPlaylet2202Binding.bind(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setting the listener again on a later attach replaces the earlier one, so listeners do
        // not pile up.
        mBinding.root.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2(
                "drarotia://launcher/play_let/entry",
                StringConcatHelpers.bundleOfInt(1, "key_target_page")
            )
        }
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val elementSourceStr = userThemePlugin?.getResourceStyleContent()
        // A null plugin, blank content or a JsonSyntaxException all give a null bean, so every
        // style below uses its fallback.
        val resourceStyleJsonBean: ElementSourceBean? = if (elementSourceStr.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson(elementSourceStr, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        mBinding.apply {
            tvTitle.let { view ->
                loadTypeface(view, resourceStyleJsonBean?.fontStyle) {
                    // A null font gives the default typeface, and the same one is applied to both
                    // text views.
                    val tf = it ?: Typeface.DEFAULT
                    view.typeface = tf
                    tvGoto.typeface = tf
                }
            }
            // The title takes fontColor02 and the button text takes fontColor01; when
            // parseColorOrNull returns null, the fallback color is used.
            tvTitle.setTextColor(resourceStyleJsonBean?.fontColor02
                ?.parseColorOrNull()
                ?: context.getColorCompat(Colors.colorWhite01_60))
            tvGoto.setTextColor(resourceStyleJsonBean?.fontColor01
                ?.parseColorOrNull()
                ?: context.getColorCompat(Colors.colorWhite01))
            ivBg.load(resourceStyleJsonBean?.componentBackGround) {
                this.error(R.drawable.svg_bg_element_2x2)
            }
            ivFlag.load(resourceStyleJsonBean?.logo) {
                this.error(R.drawable.svg_icon_playlet_flag)
            }
            // mutate() keeps the new fill from changing other views that share this background's
            // state, and only GradientDrawable backgrounds are recolored.
            tvGoto.background?.mutate()?.let {
                if (it is GradientDrawable) {
                    it.setColor(resourceStyleJsonBean?.buttonBG?.parseColorOrNull()
                        ?: context.getColorCompat(Colors.color2c2f32))
                }
            }
        }

    }
}
