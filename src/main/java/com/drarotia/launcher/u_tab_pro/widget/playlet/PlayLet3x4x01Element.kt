/*
 * Shows a short-drama widget whose look comes from the theme plugin's style JSON. On each attach
 * to a window, the JSON is parsed into an ElementSourceBean, and its font, text colors,
 * background, logo, search-bar color and search icon are applied. Each value falls back to a
 * built-in color or drawable when absent. The layout binding is created on first use and adds
 * itself as a child of this element. A throttled click on the root navigates to the play_let entry
 * route with a bundle.
 */
package com.drarotia.launcher.u_tab_pro.widget.playlet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.os.bundleOf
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
import com.drarotia.launcher.databinding.LayoutUTabProElementPlayLet3401Binding
import com.drarotia.launcher.router.navigationV2

/**
 * Pro版 短剧组件
 */
@SuppressLint("ViewConstructor")
class PlayLet3x4x01Element(
    context: Context,
    private val themePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

    /************************************************     ViewBinding      *************************************************/

    private val bindingLazy = lazy {
        // Inflation happens on the first read of mBinding, which here is inside
        // onAttachedToWindow; attachToRoot true adds the layout as a child of this element.
        LayoutUTabProElementPlayLet3401Binding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }
    private val mBinding
        get() = bindingLazy.value

    /************************************************      生命周期      *************************************************/

    override fun onAttachedToWindow() {
        // This runs on every attach, so re-attaching parses the style again, reapplies it and
        // replaces the click listener.
        super.onAttachedToWindow()
        val gson = Gson()
        val content = themePlugin.resourceStyleContent
        // Blank or malformed style content falls back to the default look
        val component: ElementSourceBean? = if (!content.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    content,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // Only JsonSyntaxException is caught here; any other exception thrown while
                // parsing is not handled in this method.
                null
            }
        } else {
            null
        }
        with(mBinding) {
            // A null typeface from the callback becomes Typeface.DEFAULT, and the same font is set
            // on both the title and the search text.
            tvTitle.loadTypeface(component?.fontStyle) { typeface ->
                tvTitle.setTypeface(typeface ?: Typeface.DEFAULT)
                tvSearch.setTypeface(typeface ?: Typeface.DEFAULT)
            }
            // If parseColorOrNull yields null, or the bean or field is null, the default color
            // applies instead.
            tvTitle.setTextColor(component?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01))
            tvSearch.setTextColor(component?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_80))
            // The block passes error a local drawable to use in place of the configured image.
            ivBg.load(component?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivLogo.load(component?.logo) {
                error(R.drawable.svg_icon_u_tab_pro_play_let_logo)
            }
            (llSearch.background?.mutate() as? GradientDrawable)?.setColor(component?.bg?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_10))
            ivSearch.load(component?.search) {// search icon
                error(R.drawable.svg_icon_u_tab_pro_play_let_search)
            }
            root.setOnClickListener {
                // A click is dropped when isThrottled(500L) reports true.
                if (isThrottled(500L)) return@setOnClickListener
                val bundle = bundleOf(
                    Pair("key_target_page", 1)
                )
                // The route is opened from the element itself rather than from the root view.
                this@PlayLet3x4x01Element.navigationV2("drarotia://launcher/play_let/entry", bundle)
            }
        }
    }

    /************************************************     对象内部类       **************************************************/

    companion object {

    }
}
