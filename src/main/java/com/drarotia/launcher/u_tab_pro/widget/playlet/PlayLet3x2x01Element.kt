/*
 * Renders a tile with a title, a logo, a background image and three tappable icon-and-label pills,
 * styled from a JSON string that the theme plugin supplies each time the view attaches to a
 * window. The JSON is parsed into an ElementSourceBean. Any field that is absent, or any color
 * that parseColorOrNull rejects, falls back to a local color or drawable resource. The three pills
 * and the root all open the same route, each with its own key_target_page value, and each tap goes
 * through the isThrottled(500L) check.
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
import com.drarotia.launcher.databinding.LayoutUTabProElementPlayLet3201Binding
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class PlayLet3x2x01Element(
    context: Context, private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {
    
    /**
     * Inflating with attachToParent set to true makes the layout a child of this element. Because
     * the binding is lazy, that happens on first access, which is the first onAttachedToWindow.
     */
    private val mBinding by lazy {
        LayoutUTabProElementPlayLet3201Binding.inflate(LayoutInflater.from(context), this, true)
    }
    
    /**
     * All styling and listeners are set here rather than in the constructor. A later re-attach
     * parses the style again and replaces the listeners instead of adding to them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        /*设置图标*/
        val elementContent = userThemePlugin.getResourceStyleContent()
        // Null or blank content and malformed JSON both leave elementSourceBean null. Every lookup
        // below then goes through ?. and lands on its default.
        val elementSourceBean = if (elementContent.isNullOrBlank()) {
            null
        } else {
            try {
                Gson().fromJson<ElementSourceBean>(
                    elementContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        
        val binding = mBinding
        
        // Whatever typeface the callback delivers is applied to all four text views, so they
        // always share one font. A null typeface becomes Typeface.DEFAULT.
        binding.tvTitle.loadTypeface(elementSourceBean?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT
            binding.tvTheater.typeface = it ?: Typeface.DEFAULT
            binding.tvWatching.typeface = it ?: Typeface.DEFAULT
            binding.tvSearch.typeface = it ?: Typeface.DEFAULT
        }
        
        // Only the title reads fontColor01. The three pill labels share fontColor02 with a dimmer
        // default, so one bad fontColor02 string resets all three together.
        binding.tvTitle.setTextColor(
            elementSourceBean?.fontColor01?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01)
        )
        binding.tvTheater.setTextColor(
            elementSourceBean?.fontColor02?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_80)
        )
        binding.tvWatching.setTextColor(
            elementSourceBean?.fontColor02?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_80)
        )
        binding.tvSearch.setTextColor(
            elementSourceBean?.fontColor02?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_80)
        )
        
        val ivBg = binding.ivBg
        // The drawable passed to error inside the load block is the fallback for this image, and
        // the logo and pill icons below follow the same pattern.
        ivBg.load(elementSourceBean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        
        val ivLogo = binding.ivLogo
        ivLogo.load(elementSourceBean?.logo) {
            error(R.drawable.svg_icon_u_tab_pro_play_let_logo)
        }
        
        // mutate() is called before setColor so the tint does not spread to other views that share
        // this background resource. If the background is null or not a GradientDrawable, the as?
        // cast skips the tint silently. All three pills take their color from the same bg field.
        val ivTheater = binding.ivTheater
        (binding.llTheater.background?.mutate() as? GradientDrawable)?.setColor(
            elementSourceBean?.bg?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_10)
        )
        ivTheater.load(elementSourceBean?.juChang) {
            error(R.drawable.svg_icon_u_tab_pro_play_let_theater)
        }
        
        val ivWatching = binding.ivWatching
        (binding.llWatching.background?.mutate() as? GradientDrawable)?.setColor(
            elementSourceBean?.bg?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_10)
        )
        ivWatching.load(elementSourceBean?.zhuiJu) {
            error(R.drawable.svg_icon_u_tab_pro_play_let_watching)
        }
        
        val ivSearch = binding.ivSearch
        (binding.llSearch.background?.mutate() as? GradientDrawable)?.setColor(
            elementSourceBean?.bg?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_10)
        )
        ivSearch.load(elementSourceBean?.search) {
            error(R.drawable.svg_icon_u_tab_pro_play_let_search)
        }
        
        binding.llTheater.setOnClickListener {
            // When isThrottled(500L) reports true, the tap is dropped before any navigation, so
            // rapid repeat taps cannot open the route twice.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            val bundle = bundleOf(
                "key_target_page" to 1
            )
            navigationV2("drarotia://launcher/play_let/entry", bundle)
        }
        binding.llWatching.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            val bundle = bundleOf(
                "key_target_page" to 0
            )
            navigationV2("drarotia://launcher/play_let/entry", bundle)
        }
        binding.llSearch.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            val bundle = bundleOf(
                "key_target_page" to 3
            )
            navigationV2("drarotia://launcher/play_let/entry", bundle)
        }
        // A pill's own listener consumes taps on that pill. The root only receives taps outside
        // the pills, and it sends the same key_target_page value as llTheater.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            val bundle = bundleOf(
                "key_target_page" to 1
            )
            navigationV2("drarotia://launcher/play_let/entry", bundle)
        }
    }
}
