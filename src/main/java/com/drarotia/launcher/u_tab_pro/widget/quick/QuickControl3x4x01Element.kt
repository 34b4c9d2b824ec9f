/*
 * Quick-control widget element that adds its inflated layout to itself when constructed. When
 * attached to a window it connects four tiles to navigation or lock-screen actions. setThemePlugin
 * restyles its fonts, colors and images from the theme's JSON style content. If that content is
 * null, blank or malformed, every styled value is null and each view uses its built-in default.
 */
package com.drarotia.launcher.u_tab_pro.widget.quick

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getThemeColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUtabProElmentQuick3401Binding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.router.navigationV2

/**
 * 快捷控制
 */
class QuickControl3x4x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand in also, so bind
     * receives the inflated root view itself.
     */
    val binding: LayoutUtabProElmentQuick3401Binding =
        LayoutUtabProElmentQuick3401Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_utab_pro_elment_quick_3401, this, false).also {
                addView(it)
            }
        )

    /**
     * Click wiring runs on every attach and does not depend on whether a theme has been applied.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            // Background, icon and title of a tile share one action, so a tap anywhere on the tile
            // does the same thing.
            setClickListeners(ivMyAppBg, ivMyAppIcon, ivMyAppTitle) {
                navigationV2("drarotia://launcher/app/local")
            }
            setClickListeners(ivLockBg, ivLockIcon, ivLockTitle) {
                // Unlike the other tiles, this one opens the lock-screen window directly instead
                // of going through a route.
                LockScreenWindow.show(context)
            }
            setClickListeners(ivSettingBg, ivSettingIcon, ivSettingTitle) {
                navigationV2("drarotia://launcher/setting")
            }
            setClickListeners(ivLightAppBg, ivLightAppIcon, ivLightAppTitle) {
                navigationV2("drarotia://launcher/light/appstore")
            }
        }
    }

    /**
     * 设置主题
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null or blank content skips parsing entirely. Only JsonSyntaxException is caught, and it
        // turns bad JSON into a null source.
        val elementSource = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        binding.apply {
            tvFlag.loadTypeface(elementSource?.fontStyle) {
                // A null result from the font load falls back to the bold system default.
                tvFlag.typeface = it ?: Typeface.DEFAULT_BOLD
            }
            // The flag text uses fontColor01 while all four tile titles use fontColor02. A missing
            // or unparseable color string falls back to the theme's white.
            tvFlag.setTextColor(elementSource?.fontColor01?.run { parseColorOrNull() } ?: context.getThemeColor(Colors.colorWhite01))
            ivMyAppTitle.setTextColor(elementSource?.fontColor02?.run { parseColorOrNull() } ?: context.getThemeColor(Colors.colorWhite01))
            ivLockTitle.setTextColor(elementSource?.fontColor02?.run { parseColorOrNull() } ?: context.getThemeColor(Colors.colorWhite01))
            ivSettingTitle.setTextColor(elementSource?.fontColor02?.run { parseColorOrNull() } ?: context.getThemeColor(Colors.colorWhite01))
            ivLightAppTitle.setTextColor(elementSource?.fontColor02?.run { parseColorOrNull() } ?: context.getThemeColor(Colors.colorWhite01))
            // Each image has its own bundled drawable to show when loading fails.
            ivBg.load(elementSource?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivMyAppIcon.load(elementSource?.apps) {
                error(R.drawable.svg_b_myapp)
            }
            ivLockIcon.load(elementSource?.lock) {
                error(R.drawable.svg_b_lock)
            }
            ivSettingIcon.load(elementSource?.desktopSetting) {
                error(R.drawable.svg_b_settings)
            }
            ivLightAppIcon.load(elementSource?.lightApp) {
                error(R.drawable.iv_light_app_icon)
            }
        }
    }
}
