/*
 * Renders a 3x3 widget element styled by the theme plugin's JSON and opens the app named by the
 * plugin's jumpUrl when tapped. The view is inflated once at construction, while styling and the
 * click handler are applied each time the element is attached to a window. Parsed style values
 * override the text colours, typeface and two background images, and each falls back to a fixed
 * default when absent or unparseable.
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
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementBdListenBook3301Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2

/**
 *
 * desc: 百度听书 3*3
 *
 */
@SuppressLint("ViewConstructor")
class BDListenBook3x3x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Inflates without attaching, then adds the view explicitly, so it becomes a child exactly
     * once before binding.
     */
    private val binding: LayoutUTabProElementBdListenBook3301Binding = let {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_u_tab_pro_element_bd_listen_book_3_3_01, this, false)

        addView(itemView)

        LayoutUTabProElementBdListenBook3301Binding.bind(itemView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        val gson = Gson()
        // Blank content or malformed JSON yields null, which routes every style setting below to
        // its default.
        val sourceBean = try {
            val resourceStyleContent = userThemePlugin.resourceStyleContent
            if (!resourceStyleContent.isNullOrBlank()) {
                val type = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson(resourceStyleContent, type) as ElementSourceBean?
            } else {
                null
            }
        } catch (_: JsonSyntaxException) {
            null
        }

        binding.apply {
            // The callback receives null when no typeface loads, so the title falls back to bold
            // and the description to regular.
            tvTitle.loadTypeface(sourceBean?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
                tvDesc.typeface = it ?: Typeface.DEFAULT
            }

            tvTitle.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.colorOf(Colors.colorWhite01)
            )
            tvDesc.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull()
                    ?: context.colorOf(Colors.colorWhite01_60)
            )

            // The error drawable shows when the URL is null or fails to load.
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivBg2.load(sourceBean?.mask){
                error(R.drawable.svg_icon_u_tab_pro_bd_listen_book_bg)
            }

            root.setOnClickListener {
                // A click is ignored whenever isThrottled(500L) returns true.
                if (isThrottled(500L)) return@setOnClickListener

                // jumpUrl is used as a package name: installed apps launch directly; otherwise
                // navigation goes to the launcher's app route with package_name set.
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

}
