/*
 * Builds a launcher widget tile for a map app. It inflates its layout, wires tap handlers when
 * attached, and styles text, images and a progress bar from a plugin's JSON style. On attach it
 * registers two observers, with this element as owner, on a map-source stream and a car-data
 * stream, and it removes them on detach, so every attach must be paired with a detach.
 * setThemePlugin parses the style into sourceBean, which stays readable inside the module. Any
 * missing or unusable field falls back to built-in colors, typefaces and drawables.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMap3402Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class Map3x4x02Element @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this element as soon
     * as it is constructed.
     */
    internal val binding: LayoutUTabProElementMap3402Binding =
        LayoutUTabProElementMap3402Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both observers are the same class and differ only by the second argument. Each is registered
     * with one stream on attach, and the same instance must be passed to removeObserver on detach.
     */
    private val mapObserver: Map3x4x02ElementObserver = Map3x4x02ElementObserver(this, 1)
    private val carObserver: Map3x4x02ElementObserver = Map3x4x02ElementObserver(this, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            // The flag, title and arrow share one handler, which opens the app-selection route
            // with key_type set to "navigation".
            setOnClickListeners(
                ivFlag, tvTitle, ivArrow
            ) {
                it.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    Bundle().apply {
                        putString("key_type", "navigation")
                    }
                )
            }
            root.setOnClickListener {
                // A tap is ignored when isThrottled(500L) returns true; the home and company
                // buttons use the same guard.
                if (isThrottled(500L)) return@setOnClickListener
                ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.instance)
            }
            ivHome.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                AMapCarController.instance.jumpToHome()
            }
            ivCompany.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                AMapCarController.instance.jumpToCompany()
            }
        }
        // Observers are added on every attach and removed in onDetachedFromWindow. Without that
        // removal, the singleton streams would keep referencing this view.
        MapManager.instance.source.observe(this, mapObserver)
        AMapCarController.instance.beanDataView.observe(this, carObserver)
        // If the source package is installed, the tile shows that app's own icon and name.
        // Otherwise only one known package name gets a bundled icon and title, and any other
        // uninstalled source leaves the flag and title unchanged.
        val mapSource = MapManager.instance.getSource()
        if (mapSource.isPackageInstalled()) {
            binding.ivFlag.setImageDrawable(AppUtils.getAppIcon(mapSource))
            binding.tvTitle.text = AppUtils.getAppName(mapSource)
        } else {
            when (mapSource) {
                "com.autonavi.amapauto" -> {
                    binding.ivFlag.setImageResource(R.drawable.icon_amap)
                    binding.tvTitle.text = context.getString(R.string.map_amap_title)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.instance.source.removeObserver(mapObserver)
        AMapCarController.instance.beanDataView.removeObserver(carObserver)
    }

    internal var sourceBean: ElementSourceBean? = null
    
    /**
     * A null plugin or blank style content leaves sourceBean null, and so does malformed JSON,
     * because the JsonSyntaxException is caught. In every one of these cases all the styling below
     * uses the built-in defaults.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        sourceBean = if (!userThemePlugin?.resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    userThemePlugin?.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        binding.apply {
            // The callback can receive a null typeface. The first hint and the distance then fall
            // back to bold, and the other text views fall back to the default typeface.
            loadTypeface(tvTitle, sourceBean?.fontStyle) { typeface ->
                tvTitle.typeface = (typeface ?: Typeface.DEFAULT)
                tvDefaultHint1.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvDefaultHint2.typeface = (typeface ?: Typeface.DEFAULT)
                tvDistance.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvDistanceUnit.typeface = (typeface ?: Typeface.DEFAULT)
                tvDescription.typeface = typeface ?: Typeface.DEFAULT
            }
            // fontColor01 colors the title, the first hint, the distance and its unit. fontColor02
            // colors the second hint, the description and the trip figures. A null field, or a
            // null result from parseColorOrNull, falls back to white or to the _60 white variant
            // respectively.
            tvTitle.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01)
            )
            tvDefaultHint1.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01)
            )
            tvDefaultHint2.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvDistance.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01)
            )
            tvDistanceUnit.setTextColor(
                sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01)
            )
            tvDescription.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvLastTimer.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvLastTimerTitle.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvLastDistance.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvLastDistanceTitle.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvReachTimer.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            tvReachTimerTitle.setTextColor(
                sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColor(Colors.colorWhite01_60)
            )
            // Each error drawable is the bundled image shown when the themed image is absent or
            // fails to load, so the tile always has artwork.
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivBg2.load(sourceBean?.navigation02) {
                error(R.drawable.icon_map_arrows)
            }
            ivArrow.load(sourceBean?.dropDown_Icon) {
                error(
                    R.drawable.svg_icon_u_tab_pro_map_arrow_down
                )
            }
            ivHome.load(sourceBean?.homeIcon) {
                error(R.drawable.svg_icon_u_tab_pro_map_home)
            }
            ivCompany.load(sourceBean?.companyIcon) {
                error(R.drawable.svg_icon_u_tab_pro_map_company)
            }
            progressBar.apply {
                // The themed progress icon is tried first, with the bundled arrow as the fallback.
                // The callback assigns whichever drawable results to arrow.
                loadUrlOrFallback(sourceBean?.progressBar_Icon, ContextCompat.getDrawable(
                    context,
                    R.drawable.svg_icon_u_tab_pro_map_progress_arrow_right
                )!!) {
                    arrow = it
                }
                // The track is 160 by 2 dp, converted to pixels for the current screen.
                bgWidth = context.dpToPx(160).toFloat()
                bgHeight = context.dpToPx(2).toFloat()

                // The track background reuses fontColor02 but falls back to the _10 white variant
                // rather than the _60 variant used for text. The remaining portion uses
                // fontColor01, or white.
                bgColor = sourceBean?.fontColor02?.parseColorOrNull()
                    ?: context.getColor(Colors.colorWhite01_10)
                remainColor = sourceBean?.fontColor01?.parseColorOrNull()
                    ?: context.getColor(Colors.colorWhite01)
            }
        }
    }

}
