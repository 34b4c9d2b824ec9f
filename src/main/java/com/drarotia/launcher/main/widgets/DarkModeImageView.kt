/*
 * Reads the same DarkModeTextView attributes and grey defaults as the edit-text variant, and holds
 * three DarkModeImageViewObserver instances. On attach, it chooses its data source from the home
 * theme name. For a default theme it observes WallpaperManager.wallpaper; for any other theme it
 * observes the two WallpaperService LiveData sources. Detach checks the same condition and removes
 * the same set of observers. Because the theme name is computed lazily and cached, attach and
 * detach always take the same branch.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.container.ServiceShortcuts

import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.theme.component.widget.bar.WallpaperManager

open class DarkModeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    var forceEnable: Boolean = true
    var lightColor: Int = 0
    var darkColor: Int = 0

    /**
     * Null attrs means ta is null, so only the fallback block runs. Otherwise, any attribute that
     * is missing falls back to the same grey tokens.
     */
    init {
        val ta = if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.DarkModeTextView)
        } else null

        if (ta != null) {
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
     * Created once per view and reused, so the exact instance passed to observeForever is the one
     * later removed.
     */
    private val wallpaperCurrentObserver = DarkModeImageViewObserver(this, 0)
    private val wallpaperStateObserver = DarkModeImageViewObserver(this, 1)
    private val themeManagerObserver = DarkModeImageViewObserver(this, 2)

    /**
     * Resolved on first access and then cached for the life of the view, which keeps registration
     * and removal consistent if the theme changes in between.
     */
    private val currentThemeNameLazy = lazy { ServiceShortcuts.homeThemeName(HomeThemeService.Companion) }
    private val currentThemeName: String get() = currentThemeNameLazy.value

    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout-editor previews skip subscribing to the theme and wallpaper services.
        if (isInEditMode) {
            return
        }
        if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
            WallpaperManager.wallpaper.observeForever(themeManagerObserver)
        } else {
            WallpaperService.getInstance().currentWallpaperAlias.observeForever(wallpaperCurrentObserver)
            WallpaperService.getInstance().wallpaperState.observeForever(wallpaperStateObserver)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Repeats the attach-time check against the cached theme name, so it removes the observers
        // that were registered.
        if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
            WallpaperManager.wallpaper.removeObserver(themeManagerObserver)
        } else {
            WallpaperService.getInstance().currentWallpaperAlias.removeObserver(wallpaperCurrentObserver)
            WallpaperService.getInstance().wallpaperState.removeObserver(wallpaperStateObserver)
        }
    }
}
