/*
 * Builds a map widget card whose look comes from a theme style JSON and whose content follows two
 * shared map data sources. Each time it is attached, it parses the style into sourceBean, applies
 * fonts, colors and images with built-in fallbacks, wires click handlers, and registers two
 * observers. The observers are removed on detach, so each attach/detach pair registers and
 * unregisters them once. The map icon and title are then chosen from the package reported by
 * MapManager.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorValue
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMap3401Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

/**
 * userThemePlugin is kept for the element's lifetime because its style content is read again on
 * every attach, not only once.
 */
@SuppressLint("ViewConstructor")
class Map3x4x01Element(
    context: Context, private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * element itself.
     */
    internal lateinit var binding: LayoutUTabProElementMap3401Binding

    //ElementSourceBean
    var sourceBean: ElementSourceBean? = null

    /**
     * Both observers are created once and kept as fields so that onDetachedFromWindow can remove
     * the same instances that onAttachedToWindow registered.
     */
    private val mapManagerObserver = MapElementObserver(this, 1)

    private val aMapCarObserver = MapElementObserver(this, 0)

    init {
        binding = LayoutUTabProElementMap3401Binding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // --- 1. 样式解析 ---
        val gson = Gson()
        // Any blank or null style, or JSON that Gson rejects, leaves sourceBean null, and every
        // styling step below then uses its own default.
        val styleJson = userThemePlugin.getResourceStyleContent()
        sourceBean = if (!styleJson.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(styleJson, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }

        // These locals alias binding views crosswise: tvHomeTitle is ivCompany and tvCompanyTitle
        // is ivHome, so each later load or click acts on the view named on the right.
        val typefaceHead = binding.tvTitle
        val tvHomeTitle = binding.ivCompany
        val tvCompanyTitle = binding.ivHome
        val ivDownArrow = binding.ivArrow
        val ivMapIcon = binding.ivFlag

        // When no typeface is loaded (it is null), the title, first hint and distance fall back to
        // bold, and the other texts to the regular default.
        typefaceHead.loadTypeface(sourceBean?.fontStyle) {
            binding.tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDefaultHint1.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDefaultHint2.typeface = it ?: Typeface.DEFAULT
            binding.tvDistance.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.tvDistanceUnit.typeface = it ?: Typeface.DEFAULT
            binding.tvDescription.typeface = it ?: Typeface.DEFAULT
        }

        // A color is used only if its style field exists and parseColorOrNull returns a value. For
        // example, a missing fontColor01 gives colorWhite01 here, and a missing fontColor02 gives
        // colorWhite01_60.
        typefaceHead.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01))
        binding.tvDefaultHint1.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01))
        binding.tvDefaultHint2.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01_60))
        binding.tvDistance.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01))
        binding.tvDistanceUnit.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01))
        binding.tvDescription.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01_60))

        binding.viewDivider.setBackgroundColor(sourceBean?.lineColor?.parseColorOrNull() ?: context.getColorValue(Colors.colorWhite01_20))

        // Each image load names its own error drawable, so a null or failing URL still shows a
        // bundled asset.
        binding.ivBg.load(sourceBean?.componentBackGround) {
            this
                .error(R.drawable.shape_rectangle_r16_black_30)
        }

        ivDownArrow.load(sourceBean?.dropDown_Icon) {
            this
                .error(R.drawable.svg_icon_u_tab_pro_map_arrow_down)
        }

        val ivIcon = binding.ivIcon
        ivIcon.load(sourceBean?.navigation02) {
            this
                .error(R.drawable.svg_icon_u_tab_pro_map_nav_flag_2)
        }


        // This is the ivHome view, so it loads homeIcon and its click calls jumpToHome.
        tvCompanyTitle.load(sourceBean?.homeIcon) {
            this
                .error(R.drawable.svg_icon_u_tab_pro_map_home)
        }
        tvHomeTitle.load(sourceBean?.companyIcon) {
            this
                .error(R.drawable.svg_icon_u_tab_pro_map_company)
        }

        // The arrow uses the styled URL or the bundled up-arrow drawable. The track is 2 dp by 220
        // dp, with fontColor02 as background and fontColor01 as the remaining color.
        binding.progressBar.run {
            loadUrlOrFallback(
                sourceBean?.progressBar_Icon,
                ContextCompat.getDrawable(
                    context, R.drawable.svg_icon_u_tab_pro_map_progress_arrow_up
                )!!
            ) {
                setArrow(it)
            }
            setBgWidth(this.context.run { dpToPx(2) })
            setBgHeight(this.context.run { dpToPx(220) })
            setBgColor(
                sourceBean?.fontColor02?.parseColorOrNull()
                    ?: this.context.getColorValue(Colors.colorWhite01_10))
            setRemainColor(
                sourceBean?.fontColor01?.parseColorOrNull()
                    ?: this.context.getColorValue(Colors.colorWhite01)
            )
        }

        // --- 3. 事件处理 ---
        arrayOf(ivMapIcon, typefaceHead, ivDownArrow).setOnClickListeners {
            // The three title-area views open the plugin app selection route, passing key_type
            // "navigation" in the bundle.
            val bundle = Bundle().apply { putString("key_type", "navigation") }
            navigationV2(it, "drarotia://launcher/plugin/app/select", bundle)
        }

        binding.root.setOnClickListener {
            // A click is dropped whenever isThrottled(500L) returns true. The same guard protects
            // the home and company shortcuts.
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().initController(it.context)
        }

        tvCompanyTitle.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToHome()
        }
        tvHomeTitle.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }

        // Observing with this element as the lifecycle owner ties delivery to its lifecycle.
        MapManager.getInstance().source.observe(this, mapManagerObserver)
        AMapCarController.getInstance().beanData.observe(this, aMapCarObserver)

        val mapPkg = MapManager.getInstance().getMapPackage() //获取地图包名
        // An installed map app supplies its own icon and name. Otherwise, only the amapauto
        // package gets the bundled icon and title. Any other uninstalled package keeps the
        // layout's defaults.
        if (mapPkg.isPackageInstalled()) { //如果已安装
            ivMapIcon.setImageDrawable(AppUtils.getAppIcon(mapPkg)) //更新地图图标
            typefaceHead.text = AppUtils.getAppName(mapPkg) //更新地图名称
        } else if (mapPkg == "com.autonavi.amapauto") {
            ivMapIcon.setImageResource(R.drawable.icon_amap)
            typefaceHead.text = context.getString(R.string.map_amap_title)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal mirrors the registration in onAttachedToWindow, so a later re-attach can observe
        // again with the same observers.
        MapManager.getInstance().source.removeObserver(mapManagerObserver)
        AMapCarController.getInstance().beanData.removeObserver(aMapCarObserver)
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
