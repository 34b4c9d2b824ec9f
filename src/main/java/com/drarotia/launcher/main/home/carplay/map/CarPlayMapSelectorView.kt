/*
 * A ConstraintLayout that shows the current map source app's icon and name and opens an
 * app-selection route when tapped. It reads the source once while it is being built. While
 * attached to a window, it also follows MapManager's source LiveData and re-runs updateSource on
 * each change. The observer is added in onAttachedToWindow and removed in onDetachedFromWindow, so
 * updates arrive only between those two calls.
 */
package com.drarotia.launcher.main.home.carplay.map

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
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayMapSelectorViewBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class CarPlayMapSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {


    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     * Because the binding is lazy, the updateSource call in init is what first inflates it.
     */
    private val binding by lazy {
        LayoutCarPlayMapSelectorViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val sourceObserver = Observer<String> {
        updateSource(it)
    }

    init {
        updateSource(MapManager.getInstance().getSource())
    }

    fun updateSource(source:String){
        // In landscape the title colour changes only under "theme_1". Portrait always uses
        // colorGray05 and may also apply the theme's font.
        if (ScreenUtils.isLandscape()){
            if (HomeThemeService.currentTheme == "theme_1"){
                binding.sourceTitle.setTextColor(binding.root.resources.getColor(
                    Colors.colorGray06
                ))
            }
        }else {
            binding.sourceTitle.setTextColor(binding.root.resources.getColor(
                Colors.colorGray05
            ))
            val themeBean = SkinService.getInstance().themeBean
            if (themeBean is Theme1Bean) {
                // Any exception while reading the font is swallowed, and the title keeps its
                // previous typeface.
                kotlin.runCatching {
                    binding.sourceTitle.typeface = themeBean.portBean?.fontTypeface
                }
            }

        }
        // An uninstalled source other than the named package leaves the icon and title unchanged.
        if (isPackageInstalled(source)) {
            binding.sourceIcon.setImageDrawable(
                AppUtils.getAppIcon(source)
            )
            binding.sourceTitle.text = AppUtils.getAppName(source)
        } else if (source == "com.autonavi.amapauto") {
            binding.sourceIcon.setImageResource(R.drawable.icon_amap)
            binding.sourceTitle.text = context.getString(R.string.map_amap_title)
        }
        // Each update replaces the listener. Taps within 500 ms of the previous one are ignored.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
                it.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply {
                    putString("key_type", "navigation")
                })
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so only the removal on detach stops delivery.
        MapManager.getInstance().source.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.getInstance().source.removeObserver(sourceObserver)
    }
}
