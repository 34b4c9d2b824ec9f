/*
 * Navigation tile. A tap initialises AMapCarController, and a long press opens the app-selection
 * route with key_type "navigation" when FloatAmapController reports zero maps. A small source icon
 * shows the map source from MapManager. updateSource fills it at construction and again on each
 * emission of MapManager's source while the view is attached. Attaching also shows or hides the
 * icon and may change the title, and detaching drops the observer.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme4PluginNavigationBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class HomeTheme4PluginNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {

    /**
     * Kept as a field because updateSource and onAttachedToWindow change its views after
     * construction.
     */
    private val binding = LayoutTheme4PluginNavigationBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_theme4_plugin_navigation, this, true)
    )

    /**
     * A single stored instance, so removeObserver on detach matches the exact object passed to
     * observeForever on attach.
     */
    private val mapObserver = Observer<String> { updateSource(it) }
    init {
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().initAMapController(it.context)
        }
        binding.root.setOnLongClickListener {
            // Returns true even when throttled, so the long press is always consumed and no click
            // follows it.
            if (isThrottled(500L)) return@setOnLongClickListener true
            if (FloatAmapController.getInstance().getAmapCount() == 0) {
                it.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply {
                    putString("key_type", "navigation")
                })
            }
            return@setOnLongClickListener true
        }
        ClickUtils.expandClickArea(binding.sourceIcon, App.getInstance().dpToPx(12))
        updateSource(MapManager.getInstance().getSource())
    }

    fun updateSource(pkg: String) {
        if (pkg.isPackageInstalled()) {
            //本地存在
            binding.sourceIcon.setImageDrawable(AppUtils.getAppIcon(pkg))
        } else {
            // An uninstalled package other than this one leaves the previous icon unchanged.
            if (pkg == "com.autonavi.amapauto") {
                binding.sourceIcon.setImageResource(R.drawable.icon_amap)
            }
        }
        // Each call replaces the icon's click listener rather than adding another.
        binding.sourceIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply { putString("key_type", "navigation") })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val type = FloatAmapController.getInstance().getAmapCount()
        if (type == 0) {
            binding.sourceIcon.gone()
        } else {
            binding.sourceIcon.visible()
        }
        // The title is only set here and never reset, so any other mode keeps the text the title
        // already had.
        if (FloatAmapController.getInstance().getMapMode() == 1) {
            binding.title.text = context.getString(R.string.str_title_map_mode)
        }

        // observeForever ignores lifecycle, so this registration lasts until the removeObserver
        // call in onDetachedFromWindow.
        MapManager.getInstance().source.observeForever(mapObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.getInstance().source.removeObserver(mapObserver)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
