/*
 * Shows a theme-store widget styled by the theme plugin's JSON style content. The layout is
 * inflated and bound once in init. On each attach the JSON is parsed into an ElementSourceBean,
 * whose font, colour, background and icon fields are applied, with a fixed fallback for each
 * missing field or bean. A tap opens the theme store route.
 */
package com.drarotia.launcher.u_tab_pro.widget.theme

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
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementTheme3401Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class Theme3x4x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    private val binding: LayoutUTabProElementTheme3401Binding

    /**
     * Inflated with attachToRoot false and then added by hand, so the binding wraps the inflated
     * child view.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_u_tab_pro_element_theme_3_4_01, this, false)
        addView(view)
        binding = LayoutUTabProElementTheme3401Binding.bind(view)
    }

    /**
     * Runs on every attach, so styling, images and the click listener are all set again each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // Null or blank content skips parsing, and malformed JSON is caught to null, so later
        // steps use their defaults.
        val bean = userThemePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // A null typeface from the loader falls back to bold default.
        binding.tvTitle.loadTypeface(url = bean?.fontStyle, callback = {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        })

        // An absent or unparseable fontColor01 falls back to the white colour.
        binding.tvTitle.setTextColor(
            bean?.fontColor01?.parseColorOrNull() ?: getColor(
                context, Colors.colorWhite01
            )
        )

        binding.ivBg.load(url = bean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }

        binding.ivIcon.load(url = bean?.theme) {
            error(R.drawable.icon_sf_wallpaper)
        }

        binding.root.setOnClickListener {
            // A click that isThrottled rejects for the 500 ms window returns before navigating.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/theme/store")
        }
    }
}
