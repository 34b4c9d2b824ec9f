/*
 * Reads lightColor, darkColor and forceEnable from the DarkModeTextView styleable, using grey
 * colour tokens when none are set. While the view is attached, two observers on WallpaperService
 * LiveData recolour the text. Neither observer does anything when forceEnable is false or the
 * system theme is dark. Both are registered with observeForever in onAttachedToWindow and removed
 * in onDetachedFromWindow, so the two callbacks must stay paired.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.EditText

import androidx.lifecycle.Observer

import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.wallpaper.WallpaperService

/**
 * 文字颜色跟随壁纸主题状态切换的EditText
 */
open class DarkModeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    var forceEnable: Boolean = true
    var lightColor: Int = 0
    var darkColor: Int = 0

    /**
     * If attrs is null, ta stays null and the fallback block below applies the defaults. If attrs
     * is present, any attribute that is missing falls back to the same grey tokens.
     */
    init {
        var ta: TypedArray? = null
        forceEnable = true

        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.DarkModeTextView)
            lightColor = ta.getColor(
                R.styleable.DarkModeTextView_lightColor,
                resolveColor(Colors.colorGray06, this)
            )
            darkColor = ta.getColor(
                R.styleable.DarkModeTextView_darkColor,
                resolveColor(Colors.colorGray01, this)
            )
            forceEnable = ta.getBoolean(R.styleable.DarkModeTextView_forceEnable, true)
            ta.recycle()
        }

        if (ta == null) {
            lightColor = resolveColor(Colors.colorGray06, this)
            darkColor = resolveColor(Colors.colorGray01, this)
            forceEnable = true
        }
    }

    /**
     * Picks the text colour from the current wallpaper: a wallpaper marked darkMode gets
     * lightColor (default colorGray06), and any other gets darkColor (default colorGray01).
     */
    private val wallpaperCurrentObserver = Observer<WallpaperService.WallpaperCurrent> {
        if (
            forceEnable
            && !ThemeUtils.isDarkMode()
        ) {

            if (it.item.darkMode) {
                // Calls the base setter directly, bypassing any override in a subclass.
                super.setTextColor(lightColor)
            } else {
                super.setTextColor(darkColor)
            }
        }
    }
    /**
     * Takes effect only while the looping video wallpaper is active: a true value selects
     * lightColor and false selects darkColor.
     */
    private val wallpaperStateObserver = Observer<Boolean> { isFocus ->
        if (forceEnable
            && !ThemeUtils.isDarkMode()
            && WallpaperService.getInstance().loopVideoActive
        ) {
            if (isFocus) {
                super.setTextColor(lightColor)
            } else {
                super.setTextColor(darkColor)
            }
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so the matching removal in onDetachedFromWindow
     * is the only thing that stops these callbacks. Marking both methods final keeps subclasses
     * from breaking that pairing.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WallpaperService.getInstance().currentWallpaperAlias.observeForever(wallpaperCurrentObserver)
        WallpaperService.getInstance().wallpaperState.observeForever(wallpaperStateObserver)
    }


    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.getInstance().currentWallpaperAlias.removeObserver(wallpaperCurrentObserver)
        WallpaperService.getInstance().wallpaperState.removeObserver(wallpaperStateObserver)
    }

    /**
     * Only delegates, so colour-state-list updates are not affected by the wallpaper observers.
     */
    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
    }
}
