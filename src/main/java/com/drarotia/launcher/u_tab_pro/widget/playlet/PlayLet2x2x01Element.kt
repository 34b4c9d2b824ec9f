/*
 * A 2x2 widget element that, on each attach to a window, reads the theme plugin's style JSON into
 * an ElementSourceBean and styles its layout from it: typeface, text colours, background and icon
 * images, and the fill of the two tile backgrounds. Each styled value falls back to a built-in
 * colour or drawable when the JSON is absent, blank, malformed or lacks that field. Three click
 * listeners all navigate to one URI, differing only in the KEY_TARGET_PAGE value they put in the
 * bundle.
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
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementPlayLet2201Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class PlayLet2x2x01Element(
    context: Context,
    val userThemePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

    companion object {
        private const val KEY_TARGET_PAGE = "key_target_page"
        private const val URI_PLAY_LET = "drarotia://launcher/play_let/entry"
    }

    /**
     * Lazy, so the layout is inflated and attached to this view on first use in
     * onAttachedToWindow; later attaches reuse the same binding instead of adding the layout
     * again.
     */
    private val mBinding: LayoutUTabProElementPlayLet2201Binding by lazy {
        LayoutUTabProElementPlayLet2201Binding.inflate(
            LayoutInflater.from(context), this@PlayLet2x2x01Element, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null or blank string skips parsing, and a JsonSyntaxException becomes null, so in both
        // cases every field below uses its fallback.
        val sourceBean = userThemePlugin.resourceStyleContent?.takeIf {
            it.isNotBlank()
        }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        mBinding.apply {
            val tvTitle = tvTitle
            val tvTheater = tvTheater
            val tvWatching = tvWatching
            val llTheater = llTheater
            val llWatching = llWatching

            // All three text views share one font, and a null typeface from the callback resets
            // them to Typeface.DEFAULT.
            loadTypeface(tvTitle, sourceBean?.fontStyle) { typeface ->
                tvTitle.typeface = typeface ?: Typeface.DEFAULT
                tvTheater.typeface = typeface ?: Typeface.DEFAULT
                tvWatching.typeface = typeface ?: Typeface.DEFAULT
            }

            // The title uses fontColor01 while both tile labels share fontColor02, so a
            // fontColor02 that fails to parse drops both labels to colorWhite01_80.
            tvTitle.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01))
            tvTheater.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_80))
            tvWatching.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_80))

            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }

            ivLogo.load(sourceBean?.logo) {
                error(R.drawable.svg_icon_u_tab_pro_play_let_logo)
            }

            // mutate() keeps the recolour from changing drawable state shared with other views
            // using the same resource; backgrounds that are not GradientDrawable keep their
            // colour.
            llTheater.background?.mutate()?.let { background ->
                if (background is GradientDrawable) {
                    background.setColor(sourceBean?.bg?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_10))
                }
            }
            ivTheater.load(sourceBean?.juChang) {
                error(R.drawable.svg_icon_u_tab_pro_play_let_theater)
            }

            llWatching.background?.mutate()?.let { background ->
                if (background is GradientDrawable) {
                    background.setColor(sourceBean?.bg?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_10))
                }
            }
            ivWatching.load(sourceBean?.zhuiJu) {
                error(R.drawable.svg_icon_u_tab_pro_play_let_watching)
            }

            // When isThrottled(500) returns true the click is ignored, so no navigation happens
            // for it.
            llTheater.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The theater tile passes 1 as the target page.
                val targetIntent = bundleOf(
                    Pair(KEY_TARGET_PAGE, 1)
                )
                this@PlayLet2x2x01Element.navigationV2(URI_PLAY_LET, targetIntent)
            }
            llWatching.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The watching tile passes 0, the only listener that does.
                val targetIntent = bundleOf(
                    Pair(KEY_TARGET_PAGE, 0)
                )
                this@PlayLet2x2x01Element.navigationV2(URI_PLAY_LET, targetIntent)
            }
            // A click on the root, outside both tiles, sends the same bundle as the theater tile
            // (target page 1).
            root.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                val targetIntent = bundleOf(
                    Pair(KEY_TARGET_PAGE, 1)
                )
                this@PlayLet2x2x01Element.navigationV2(URI_PLAY_LET, targetIntent)
            }
        }
    }

}
