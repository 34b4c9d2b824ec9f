/*
 * Builds a themed app-store shortcut tile. When attached to a window, it reads the theme plugin's
 * JSON style and applies the font, text colour, background and icon to an inflated layout. A tap
 * opens the app store route. Each style field falls back to a built-in default when the JSON is
 * blank, malformed or lacks that field, so the tile renders even without a usable style.
 */
package com.drarotia.launcher.u_tab_pro.widget.appstore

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
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutAppStore3x401Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class AppStore3x4x01Element(
    context: Context,
    val themePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    /**
     * Lazy, so the layout is inflated and added as a child only on first access; later calls to
     * onAttachedToWindow reuse the same views instead of adding duplicates.
     */
    private val binding by lazy {
        LayoutAppStore3x401Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_app_store_3x4_01, this, false)
                .also { addView(it) }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // Blank or missing content yields null. Only JsonSyntaxException is caught, so malformed
        // JSON also yields null and every field below uses its default.
        val elementSourceBean: ElementSourceBean? = themePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object :
                    TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        binding.apply {

            tvFlag.apply {
                // The callback may receive a null typeface, in which case the default bold
                // typeface is used.
                loadTypeface(elementSourceBean?.fontStyle) { tf ->
                    typeface = tf ?: Typeface.DEFAULT_BOLD
                }
                // Used only when fontColor01 is present and parseColorOrNull returns a colour;
                // otherwise colorWhite01 from resources applies.
                val fontColor = elementSourceBean?.fontColor01?.parseColorOrNull()
                    ?: this@AppStore3x4x01Element.context.contextColor(Colors.colorWhite01)
                setTextColor(fontColor)
            }

            ivBg.load(elementSourceBean?.componentBackGround) {
                this.error(R.drawable.shape_rectangle_r16_black_30)
            }

            ivFlag.load(elementSourceBean?.appShop) {
                this.error(R.drawable.icon_appstore)
            }

            root.setOnClickListener {
                // Taps for which isThrottled(500L) returns true are dropped, so a quick double tap
                // does not navigate twice.
                if (isThrottled(500L)) return@setOnClickListener
                it.navigationV2("drarotia://launcher/appstore")
            }
        }
    }
}
