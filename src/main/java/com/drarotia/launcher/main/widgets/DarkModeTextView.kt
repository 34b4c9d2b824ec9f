/*
 * Switches a text view's color between lightColor and darkColor when wallpaper LiveData changes,
 * and picks which LiveData to watch from the current theme. On attach, the default theme observes
 * WallpaperManager.wallpaper, while other themes observe both currentWallpaperAlias and
 * wallpaperEvents from WallpaperService. Detach removes the same observers and takes the same
 * branch, because the theme name is read once. Each callback does nothing when forceEnable is
 * false. The two non-default-theme callbacks also ignore changes while ThemeUtils reports dark
 * mode.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceHelpers
import com.google.android.material.textview.MaterialTextView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperService.WallpaperCurrent
import com.drarotia.launcher.theme.component.widget.bar.WallpaperManager

open class DarkModeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialTextView(context, attrs, 0) {

    var lightColor: Int = 0
    var darkColor: Int = 0

    // 默认强制启用
    var forceEnable = true
    
    /**
     * Resolved on first access and then cached, so attach and detach agree on which sources to
     * observe even if the theme changes in between.
     */
    private val currentThemeName by lazy {
        ServiceHelpers.themeNameOf(HomeThemeService.instance)
    }

    init {
        attrs?.let {
            val t = context.obtainStyledAttributes(it, R.styleable.DarkModeTextView)

            // Attribute values win; when absent the defaults are colorGray06 and colorGray01, the
            // same as the no-attrs branch below.
            lightColor = t.getColor(R.styleable.DarkModeTextView_lightColor, resolveColor(Colors.colorGray06, this))
            darkColor = t.getColor(R.styleable.DarkModeTextView_darkColor, resolveColor(Colors.colorGray01, this))
            forceEnable = t.getBoolean(R.styleable.DarkModeTextView_forceEnable, true) // 默认true强制启用

            t.recycle()
        }

        // Built from code without attributes, so the same defaults are applied directly.
        if (attrs == null) {
            lightColor = resolveColor(Colors.colorGray06, this)
            darkColor = resolveColor(Colors.colorGray01, this)
            forceEnable = true // 默认true强制启用
        }
    }

    /**
     * Stable observer instances, so the exact objects registered on attach can be removed on
     * detach.
     */
    private val wallpaperCurrentObserver = Observer<WallpaperCurrent> {
        onWallpaperCurrentChanged(it)
    }

    private val wallpaperStateObserver = Observer<Boolean> { isLight ->
        onWallpaperStateChanged(isLight)
    }

    private val wallpaperManagerObserver = Observer<Boolean> {
        onWallpaperManagerChanged(it)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Layout preview skips registration; the later removeObserver calls on detach then do
        // nothing, as LiveData ignores observers it never had.
        if (!isInEditMode) {
            if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
                // 默认主题下监听WallpaperManager的壁纸变化
                WallpaperManager.wallpaper.observeForever(wallpaperManagerObserver)
            } else {
                // 其它主题下分别监听WallpaperService的两个LiveData
                WallpaperService.getInstance().currentWallpaperAlias.observeForever(wallpaperCurrentObserver)
                WallpaperService.getInstance().wallpaperEvents.observeForever(wallpaperStateObserver)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
            WallpaperManager.wallpaper.removeObserver(wallpaperManagerObserver)
        } else {
            WallpaperService.getInstance().currentWallpaperAlias.removeObserver(wallpaperCurrentObserver)
            WallpaperService.getInstance().wallpaperEvents.removeObserver(wallpaperStateObserver)
        }
    }

    /**
     * Passes the list straight to the base class; the wallpaper callbacks set colors through the
     * Int overload instead.
     */
    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
    }

    /**
     * 在动态壁纸类型中监听轮播状态变化
     * 其它壁纸类型或主题模式为深色时不处理
     */
    private fun onWallpaperStateChanged(wallpaperWhite: Boolean) {
        if (!forceEnable || ThemeUtils.isDarkMode()) return

        // Carousel events are only applied while loopVideoActive is set; otherwise the current
        // color stays.
        if (!WallpaperService.getInstance().loopVideoActive) {
            return
        }

        // wallpaperWhite true sets lightColor, false sets darkColor.
        if (wallpaperWhite) {
            super.setTextColor(lightColor)
        } else {
            super.setTextColor(darkColor)
        }
    }

    /**
     * 在默认主题下监听壁纸变化
     */
    private fun onWallpaperManagerChanged(wallpaperWhite: Boolean) {
        // Unlike the other two callbacks, dark mode isn't checked, so the default theme recolors
        // in dark mode too.
        if (!forceEnable) return

        if (wallpaperWhite) {
            super.setTextColor(lightColor)
        } else {
            super.setTextColor(darkColor)
        }
    }

    /**
     * 监听当前壁纸变化
     * 主题模式为深色时不处理
     */
    private fun onWallpaperCurrentChanged(wallpaperCurrent: WallpaperCurrent) {
        if (!forceEnable || ThemeUtils.isDarkMode()) return

        // An item whose darkMode is true gets lightColor, false gets darkColor.
        if (wallpaperCurrent.item.darkMode) {
            super.setTextColor(lightColor)
        } else {
            super.setTextColor(darkColor)
        }
    }
}
