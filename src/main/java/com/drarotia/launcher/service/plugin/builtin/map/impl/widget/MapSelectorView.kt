/*
 * Shows which app is the current map source, with its icon and name, and opens the app-selection
 * route when tapped. The binding inflates into this layout on first use, which is the updateSource
 * call from init with MapManager's current source. While the view is attached, it observes
 * MapManager's source LiveData and passes each non-null value to updateSource. That method
 * recolours the title and arrow for orientation and skin, fills in the icon and name, and sets the
 * click listener.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class MapSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private val binding by lazy {
        LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val updateObserver = Observer<String?> { value ->
        value ?: return@Observer
        updateSource(value)
    }

    init {
        updateSource(MapManager.getInstance().getSource())
    }

    fun updateSource(source: String) {
        // In landscape only the theme_1 home theme recolours the title and arrow; other landscape
        // themes keep the colours from the layout or from an earlier call.
        if (ScreenUtils.isLandscape()) {
            if (ServiceShortcuts.isHomeTheme(HomeThemeService.themeName, "theme_1")) {
                val color = binding.root.resources.getColor(Colors.colorGray06)
                binding.run {
                    sourceTitle.setTextColor(color)
                    sourceArrow.setImageTint(Colors.colorGray06)
                }
            }
        } else {
            val color = binding.root.resources.getColor(Colors.colorGray05)
            binding.run {
                sourceTitle.setTextColor(color)
                sourceArrow.setImageTint(Colors.colorGray05)
            }
            val bean = SkinService.getInstance().themeBean
            if (bean is Theme1Bean) {
                // Any exception while reading or applying the skin font is swallowed, and the
                // portrait colours already set stay in place.
                runCatching {
                    binding.run {
                        sourceTitle.typeface = bean.portBean?.fontTypeface
                    }
                }
            }
        }
        binding.run {
            val arrow = sourceArrow
            val title = sourceTitle
            val icon = sourceIcon
            arrow.setImageResource(R.drawable.icon_plugin_switch_app)
            // An installed package shows its own icon and label. The amapauto package name falls
            // back to bundled resources when it is not installed, and any other uninstalled source
            // leaves the icon and title as they were.
            if (source.isPackageInstalled()) {
                icon.setImageDrawable(AppUtils.getAppIcon(source))
                title.text = AppUtils.getAppName(source)
            } else if (source == "com.autonavi.amapauto") {
                icon.setImageResource(R.drawable.icon_amap)
                title.text = context.getString(R.string.map_amap_title)
            }
            // Each call replaces the previous listener; a tap is ignored when isThrottled(500L)
            // returns true.
            root.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("key_type", "navigation")
                it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow must remove this same
        // observer instance, or updates keep reaching the detached view.
        MapManager.getInstance().source.observeForever(updateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.getInstance().source.removeObserver(updateObserver)
    }

}
