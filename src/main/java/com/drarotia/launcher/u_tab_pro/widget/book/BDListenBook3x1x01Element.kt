/*
 * Renders a 3x1 listen-book widget whose title font, title colour, background, mask and flag icon
 * come from JSON style data in the theme plugin, with built-in defaults. Styling is applied in
 * onAttachedToWindow, not at construction. A tap either launches the app named by the plugin's
 * jumpUrl or routes to an in-launcher app page for that package.
 */
package com.drarotia.launcher.u_tab_pro.widget.book

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import com.blankj.utilcode.util.IntentUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementBdListenBook3101Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2

/**
 * 听书 3x1 组件
 */
@SuppressLint("ViewConstructor")
class BDListenBook3x1x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this element as
     * soon as it is built.
     */
    private val binding =
        LayoutUTabProElementBdListenBook3101Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs on every attach, so re-attaching re-parses the style and replaces the click listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val sourceBean: ElementSourceBean? =
            if (!userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                // Only JSON syntax errors are caught; a malformed style gives a null bean, so
                // every value below uses its default.
                try {
                    Gson().fromJson(
                        userThemePlugin.resourceStyleContent,
                        object : TypeToken<ElementSourceBean>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                null
            }

        loadTypeface(
            binding.tvTitle,
            sourceBean?.fontStyle
        ) {
            // A null typeface from the loader, for example when no font style is set, falls back
            // to bold.
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        }
        // If fontColor01 is missing or cannot be parsed as a colour, the title uses the white
        // colour resource.
        binding.tvTitle.setTextColor(
            sourceBean?.fontColor01
                ?.parseColorOrNull() ?: getColor(context, Colors.colorWhite01)
        )
        binding.ivBg.load(url = sourceBean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivBg2.load(url = sourceBean?.mask) {
            error(R.drawable.svg_icon_u_tab_pro_bd_listen_book_bg)
        }
        binding.ivFlag.load(url = sourceBean?.icon) {
            error(R.drawable.svg_icon_u_tab_pro_bd_flag)
        }

        binding.root.setOnClickListener {
            // ignore repeated clicks within 500 ms
            if (isThrottled(500L)) return@setOnClickListener

            // jumpUrl is used as a package name here, not as a web address.
            if (userThemePlugin.jumpUrl.isPackageInstalled()) {
                App.instance.startActivity(IntentUtils.getLaunchAppIntent(userThemePlugin.jumpUrl))
            } else {
                val intent = Uri.parse("drarotia://launcher/app").buildUpon()
                    .appendQueryParameter("package_name", userThemePlugin.jumpUrl)
                    .toString()
                context.navigationV2(intent)
            }
        }
    }


}
