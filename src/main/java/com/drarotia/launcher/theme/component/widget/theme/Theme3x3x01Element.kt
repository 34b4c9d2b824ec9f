/*
 * Draws a 3x3 theme tile that opens the theme store on tap. It inflates its layout once into
 * binding and attaches it to itself. setThemePlugin parses the plugin's JSON style into an
 * ElementSourceBean and applies its font, colors, images and title. Each field that is missing,
 * unparsable or fails to load falls back to a bundled color, drawable, string or the default
 * typeface, so a null plugin still yields a complete tile.
 */
package com.drarotia.launcher.theme.component.widget.theme

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementTheme3301Binding

class Theme3x3x01Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {
    val binding: LayoutInitThemeElementTheme3301Binding = LayoutInitThemeElementTheme3301Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set each time the view is attached, which replaces any earlier one, so
        // taps never stack up handlers.
        binding.root.setOnClickListener {
            // A tap for which isThrottled(500L) reports true is dropped, so a quick double tap
            // opens the store only once.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/theme/store")
        }
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // A blank or absent style gives null, and so does JSON that Gson rejects with a
        // JsonSyntaxException, so every later read can fall back field by field.
        val sourceBean: ElementSourceBean? = if (!userThemePlugin?.resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson(
                    /* json = */ userThemePlugin?.resourceStyleContent,
                    /* typeOfT = */ object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        binding.run {
            // The callback gets a typeface or null, and title and detail always share the result,
            // with Typeface.DEFAULT when none loads.
            tvTitle.loadTypeface(sourceBean?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT
                tvDetail.typeface = it ?: Typeface.DEFAULT
            }

            // fontColor01 colors the detail text and fontColor02 the title, each used only if
            // parseColorOrNull accepts it.
            tvDetail.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01)
            )
            tvTitle.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60)
            )
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_3x3)
            }

            ivCover.load(sourceBean?.themeCover, 6) {
                error(R.drawable.svg_icon_theme_default_bg)
            }

            tvTitle.text = sourceBean?.themeName ?: context.getString(R.string.new_themes_arrived)
            ivEnter.load(sourceBean?.enter) {
                error(R.drawable.svg_icon_installation_arrow_right)
            }

            // mutate() gives this view its own drawable state, so the color change doesn't reach
            // other views that share the background resource.
            llDetail.background?.mutate().let { background ->
                background is GradientDrawable || return@let
                background.setColor(
                    sourceBean?.buttonBG?.parseColorOrNull() ?: context.getColorCompat(Colors.color2c2f32)
                )
            }
        }
    }
}
