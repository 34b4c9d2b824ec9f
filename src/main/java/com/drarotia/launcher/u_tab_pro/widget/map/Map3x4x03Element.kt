/*
 * Builds the themed navigation-map widget element: each time it is attached it reads the theme
 * style, styles and wires its views, and starts observing map data. The style JSON from
 * userThemePlugin is parsed into elementSource. Fonts, colours, icons and the progress bar then
 * take the style's values, falling back to built-in defaults whenever the style or one of its
 * fields is absent. Two observers are registered on MapManager's source and on AMapCarController's
 * beanDataView, and onDetachedFromWindow removes exactly those instances. Attach and detach
 * therefore have to stay paired, or observers stay registered.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.drarotia.launcher.base.extensions.getColorInt
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMap3403Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver

/**
 * 文件描述：导航地图
 */
@SuppressLint("ViewConstructor")
class Map3x4x03Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Stays null before the first attach, and also when the style content is blank or is not valid
     * JSON; every lookup below then takes its default.
     */
    internal var elementSource: ElementSourceBean? = null
    /**
     * Inflated with attachToParent set to true, so the layout's views are children of this element
     * from construction on.
     */
    internal val binding =
        LayoutUTabProElementMap3403Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both observers are created once and reused, so the removeObserver calls in
     * onDetachedFromWindow receive the same instances that onAttachedToWindow registered.
     */
    private val live2dObserver = WidgetUpdateObserver(this, context, 5)
    private val amapStateObserver = MapElementObserver(this, 2)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs again on every attach: the style is parsed afresh and every listener is reassigned, so
     * style changes show up after a reattach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //这里去拿实体类
        val json = Gson()
        val content = userThemePlugin.resourceStyleContent
        elementSource =
            if (content.isNullOrBlank()) null else try {
                json.fromJson<ElementSourceBean>(
                    content,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }

        binding.apply {
            // The callback gets a null typeface when there is no custom font; the distance text
            // then falls back to the bold default and the other texts to the plain default.
            tvTitle.loadTypeface(elementSource?.fontStyle) { typeface ->
                tvTitle.typeface = typeface ?: Typeface.DEFAULT
                tvTips.typeface = typeface ?: Typeface.DEFAULT
                tvDesc.typeface = typeface ?: Typeface.DEFAULT
                tvDistance.typeface = typeface ?: Typeface.DEFAULT_BOLD
                tvDistanceUnit.typeface = typeface ?: Typeface.DEFAULT
                tvDescription.typeface = typeface ?: Typeface.DEFAULT
            }
            // fontColor01 colours primary texts and fontColor02 secondary ones; whenever
            // parseColorOrNull yields null, the matching white default is used.
            tvTitle.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01))
            tvDistance.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01))
            tvDistanceUnit.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01))
            tvDescription.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvLastTimer.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvLastTimerTitle.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvLastDistance.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvLastDistanceTitle.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvReachTimer.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvReachTimerTitle.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvTips.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))
            tvDesc.setTextColor(elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_60))

            vLinear.setBackgroundColor(elementSource?.lineColor?.parseColorOrNull() ?: context.getColorInt(Colors.colorWhite01_20))


            // When the URL is missing or its load fails, the drawable given to error() is shown.
            ivBg.load(elementSource?.componentBackGround) { error(R.drawable.shape_rectangle_r16_black_30) }
            ivArrow.load(elementSource?.dropDown_Icon) { error(R.drawable.svg_icon_u_tab_pro_map_arrow_down) }
            ivHome.load(elementSource?.homeIcon) { error(R.drawable.svg_icon_u_tab_pro_map_home) }
            ivCompany.load(elementSource?.companyIcon) { error(R.drawable.svg_icon_u_tab_pro_map_company) }

            // The fallback arrow is shown when the URL is absent or fails; the !! throws if the
            // vector resource cannot be resolved.
            progressBar.loadUrlOrFallback(
                elementSource?.progressBar_Icon,
                ContextCompat.getDrawable(
                    progressBar.context,
                    R.drawable.svg_icon_u_tab_pro_map_progress_arrow_right
                )!!
            ) {
                progressBar.arrow = it
            }
            // The track is 160 dp by 2 dp, converted to pixels for the current density.
            progressBar.bgWidth = progressBar.context.dpToPx(160).toFloat()
            progressBar.bgHeight = progressBar.context.dpToPx(2).toFloat()
            // The track takes the secondary colour and the remaining part takes the primary one,
            // matching the text colours above.
            progressBar.bgColor = elementSource?.fontColor02?.parseColorOrNull() ?: progressBar.context.getColorInt(Colors.colorWhite01_10)
            progressBar.remainColor = elementSource?.fontColor01?.parseColorOrNull() ?: progressBar.context.getColorInt(Colors.colorWhite01)


            root.setOnClickListener {
                // Taps that isThrottled reports within 500 ms are dropped; otherwise a tap on the
                // card initialises the map controller with the view's context.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                AMapCarController.getInstance().initAMapController(it.context)
            }
            ivHome.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                AMapCarController.getInstance().jumpToHome()
            }

            ivCompany.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                AMapCarController.getInstance().jumpToCompany()
            }

            // Tapping the flag, the title or the arrow opens the app-selection route with key_type
            // "navigation".
            arrayOf<View>(ivFlag, tvTitle, ivArrow) setOnClickListeners { view ->
                val bundle = Bundle()
                bundle.putString("key_type","navigation")
                view.navigationV2("drarotia://launcher/plugin/app/select", bundle)
            }
        }
        // Registered with this element as the lifecycle owner; the matching removal happens in
        // onDetachedFromWindow.
        MapManager.getInstance().source.observe(this, live2dObserver)
        AMapCarController.getInstance().beanDataView.observe(this, amapStateObserver)
        binding.run {
            val source = MapManager.getInstance().getSource()
            // An installed source shows its own app icon and name. Otherwise only the
            // "com.autonavi.amapauto" package gets the bundled icon, so any other uninstalled
            // source leaves ivFlag unchanged, and the title always falls back to the
            // map_amap_title string.
            if (source.isPackageInstalled()) {
                ivFlag.setImageDrawable(AppUtils.getAppIcon(source))
                tvTitle.text = AppUtils.getAppName(source)
            } else {
                if (source == "com.autonavi.amapauto") {
                    ivFlag.setImageResource(R.drawable.icon_amap)
                }
                tvTitle.text = context.getString(R.string.map_amap_title)
            }
        }
    }

    /**
     * Removes the same two observer instances that were registered on attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.getInstance().source.removeObserver(live2dObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(amapStateObserver)
    }

}
