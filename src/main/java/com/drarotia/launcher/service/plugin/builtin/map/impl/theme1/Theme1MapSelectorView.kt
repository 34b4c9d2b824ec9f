/*
 * Shows the navigation map app as an icon and title in a ConstraintLayout and opens the app picker
 * when tapped. The init block reads MapManager's current source once. While the view is attached,
 * an observer on MapManager.source re-runs updateSource on each change, and it is removed on
 * detach. Each updateSource call also reapplies text color, arrow tint and typeface for the
 * current orientation and theme. The observer property is initialised after the init block, so
 * init must not touch it.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.theme1

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme1SelectorMusicViewBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class Theme1MapSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The layout inflates into this view on first access, which is the updateSource call from
     * init.
     */
    private val binding by lazy {
        LayoutTheme1SelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        updateSource(MapManager.instance.getSource())
    }

    fun updateSource(pkgName: String) {
        // In landscape the gray tint is applied only when the theme name is "theme_1", otherwise
        // the colors stay as they were. In portrait gray05 is always applied.
        if (ScreenUtils.isLandscape()) {
            if (HomeThemeService.isThemeNameEqual("theme_1")) {
                binding.sourceTitle.setTextColor(
                    binding.root.resources.getColor(Colors.colorGray06)
                )
                binding.sourceArrow.setImageTint(Colors.colorGray06)
            }
        } else {
            binding.sourceTitle.setTextColor(
                binding.root.resources.getColor(Colors.colorGray05)
            )
            binding.sourceArrow.setImageTint(Colors.colorGray05)
        }

        (SkinService.getInstance().themeBean as? Theme1Bean)?.runCatching {
            val tf = if (ScreenUtils.isLandscape()) {
                landBean?.fontTypeface
            } else {
                portBean?.fontTypeface
            }
            binding.sourceTitle.setTypeface(tf)
        }

        with(binding) {
            sourceArrow.setImageResource(R.drawable.icon_plugin_switch_app)
            // An installed app shows its own icon and label. If the package fails the check, only
            // the default package gets the bundled drawable and string, and any other package
            // leaves the previous icon and title in place.
            if (isPackageInstalled(pkgName)) {
                sourceIcon.setImageDrawable(AppUtils.getAppIcon(pkgName))
                sourceTitle.text = AppUtils.getAppName(pkgName)
            } else when (pkgName) {
                "com.autonavi.amapauto" -> {
                    sourceIcon.setImageResource(R.drawable.icon_amap)
                    sourceTitle.text = context.getString(R.string.map_amap_title)
                }
            }
            // The listener is replaced on every update. A tap returns early when isThrottled(500L)
            // is true, and otherwise opens the picker route with key_type "navigation".
            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    Bundle().apply { putString("key_type", "navigation") }
                )
            }
        }
    }

    // Refreshes the selector whenever the chosen map app changes.
    private val observer = Observer<String> { updateSource(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so only the removeObserver in
        // onDetachedFromWindow stops updates and releases this view from the singleton's LiveData.
        MapManager.instance.source.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.instance.source.removeObserver(observer)
    }

}
