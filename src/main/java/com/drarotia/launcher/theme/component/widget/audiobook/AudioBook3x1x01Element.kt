/*
 * A 3x1 launcher widget element styles its title, background and icons from JSON style content
 * carried by the assigned theme plugin, and falls back to default fonts, colors and drawables when
 * that content is missing. Setting themePlugin parses the JSON into elementSource and then applies
 * it to the inflated views, so styling appears only once the plugin is assigned. A click listener
 * is wired when the view attaches. On click it launches jumpUrl as an installed package, or
 * otherwise navigates to a launcher app URI carrying that package name.
 */
package com.drarotia.launcher.theme.component.widget.audiobook

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.IntentUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementAudioBook3101Binding

class AudioBook3x1x01Element @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AbsBaseWidgetElement(context, attributeSet) {
    /**
     * The layout is inflated with this view as parent and attached, so its children become direct
     * content of this element.
     */
    val binding =
        LayoutInitThemeElementAudioBook3101Binding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    var themePlugin: Theme.UserThemePlugin? = null
        set(value) {
            field = value
            val gson = Gson()
            // Null or blank style content leaves elementSource null, so every view below takes its
            // fallback.
            elementSource = value?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
                try {
                    gson.fromJson<ElementSourceBean>(
                        it,
                        object : TypeToken<ElementSourceBean>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is swallowed here, so a bad style string also yields defaults
                    // instead of an exception from the setter.
                    null
                }
            }
            binding.tvTitle.apply {
                loadTypeface(elementSource?.fontStyle) {
                    // The loader may report a null typeface, for example when no font is given,
                    // and the title then uses the system default.
                    typeface = it ?: Typeface.DEFAULT
                }
                setTextColor(
                    elementSource?.fontColor01?.parseColorOrNull() ?: context.getColor(
                        Colors.colorWhite01
                    )
                )
            }
            binding.ivBg.load(elementSource?.componentBackGround) {
                error(
                    R.drawable.svg_bg_element_3x1
                )
            }
            binding.ivListen.load(elementSource?.icon) {
                error(
                    R.drawable.svg_icon_audio_book_listen
                )
            }
            binding.ivEnter.load(elementSource?.enter) {
                error(
                    R.drawable.svg_icon_installation_arrow_right
                )
            }
        }
    private var elementSource: ElementSourceBean? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on each attach and replaces the previous one.
        binding.root.setOnClickListener {
            // Taps within 500 ms of the previous accepted one are ignored.
            if (!isThrottled(500L)) {
                // jumpUrl is used as a package name, and if it is null a click does nothing.
                themePlugin?.jumpUrl?.let { pkgName ->
                    if (pkgName.isPackageInstalled()) {
                        App.appContext.startActivity(
                            IntentUtils.getLaunchAppIntent(
                                themePlugin?.jumpUrl
                            )
                        )
                    } else {
                        context.navigationV2(
                            Uri.parse("drarotia://launcher/app").buildUpon()
                                .appendQueryParameter("package_name", pkgName)
                                .toString()
                        )
                    }
                }
            }
        }
    }
}
