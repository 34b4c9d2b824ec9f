/*
 * Drives a map widget tile that shows one of three layouts: a prompt when the chosen map app is
 * missing, the installed app's icon and name with default hints, or a live navigation panel with
 * turn icon, distance and route progress. setThemePlugin parses the theme's JSON into
 * elementSource and styles text, backgrounds and images from it. onAttachedToWindow wires click
 * handlers and subscribes to two singleton LiveData sources, the map source package name and the
 * car navigation bean, and onDetachedFromWindow unsubscribes them. refreshCarState reads
 * elementSource?.steering, so themed turn icons apply only after setThemePlugin has run.
 */
package com.drarotia.launcher.theme.component.widget.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMap5401Binding
import com.drarotia.launcher.u_tab_pro.widget.map.MapUtilManager

class Map5x4x01Element @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : AbsBaseWidgetElement(context, set) {

    /**
     * Inflated and attached to this view on first access, so whichever method touches mBinding
     * first triggers the inflation.
     */
    private val mBinding: LayoutInitThemeElementMap5401Binding by lazy {
        LayoutInitThemeElementMap5401Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set by setThemePlugin from its onLongClick argument and called only when the install title
     * area is clicked while the stored map mode is 2.
     */
    var onModeTwoClick: (() -> Unit)? = null

    var elementSource: ElementSourceBean? = null

    /**
     * Both observers are held in fields so that onDetachedFromWindow can remove the exact
     * instances it registered.
     */
    private val mapObserver = Observer<String> {
        refreshInstalledApp(it)
    }

    private val carObserver = Observer<AMapBean> {
        refreshMapState(it)
    }

    fun setThemePlugin(
        themePlugin: Theme.UserThemePlugin?,
        onLongClick: (() -> Unit)?
    ) {
        this.onModeTwoClick = onLongClick
        val gson = Gson()
        val json = themePlugin?.resourceStyleContent
        // Null, blank and malformed JSON all give a null elementSource, so every styling call
        // below falls back to its default color or bundled drawable.
        val fromJson: ElementSourceBean? = if (json.isNullOrBlank()) {
            null
        } else try {
            gson.fromJson(json, object : TypeToken<ElementSourceBean>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
        elementSource = fromJson
        val allViews = arrayListOf(
            mBinding.tvUninstallTitle,
            mBinding.tvUninstallHint,
            mBinding.tvUninstallHint2,
            mBinding.tvInstallDefaultHint,
            mBinding.tvInstallDefaultHint2,
            mBinding.tvInstallTitle,
            mBinding.tvHome,
            mBinding.tvCompany,
            mBinding.tvDistance,
            mBinding.tvDistanceUnit,
            mBinding.tvDescription
        )

        with(WidgetUtil) {
            mBinding.tvUninstallTitle.loadFont(allViews, elementSource?.fontStyle)
        }

        // fontColor01 styles titles and main values with a Colors.colorWhite01 fallback, while
        // fontColor02 styles secondary hints with a Colors.colorWhite01_60 fallback.
        WidgetUtil.applyTextColor(mBinding.tvUninstallTitle, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvUninstallHint, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvUninstallHint2, elementSource?.fontColor02, Colors.colorWhite01_60)

        WidgetUtil.applyTextColor(mBinding.tvInstallTitle, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvInstallDefaultHint, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvInstallDefaultHint2, elementSource?.fontColor02, Colors.colorWhite01_60)

        WidgetUtil.applyTextColor(mBinding.tvHome, elementSource?.fontColor02, Colors.colorWhite01_60)
        WidgetUtil.applyTextColor(mBinding.tvCompany, elementSource?.fontColor02, Colors.colorWhite01_60)

        WidgetUtil.applyTextColor(mBinding.tvDistance, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvDistanceUnit, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(mBinding.tvDescription, elementSource?.fontColor02, Colors.colorWhite01_60)

        WidgetUtil.applyBackgroundColor(mBinding.llHome, Colors.color2b2f32_80, elementSource?.buttonBG)
        WidgetUtil.applyBackgroundColor(mBinding.llCompany, Colors.color2b2f32_80, elementSource?.buttonBG)

        WidgetUtil.applySeekBarColors(
            mBinding.seekbar,
            elementSource?.progressBarColor02,
            elementSource?.progressBarColor01
        )
        // Each error(...) supplies the bundled drawable shown when the themed image cannot be
        // displayed.
        mBinding.ivBg.load(elementSource?.componentBackGround) {
            error(R.drawable.svg_bg_element_5x4)
        }
        mBinding.ivBg2.load(elementSource?.navigation02) {
            error(R.drawable.icon_map_navigation_mask_2)
        }
        mBinding.ivUninstallFlag.load(elementSource?.navigation01) {
            error(R.drawable.svg_icon_map_default_open_2)
        }
        mBinding.ivInstallArrow.load(elementSource?.dropDown_Icon) {
            error(R.drawable.svg_icon_arrow_down_16)
        }
        mBinding.ivHome.load(elementSource?.homeIcon) {
            error(R.drawable.svg_icon_map_home)
        }
        mBinding.ivCompany.load(elementSource?.companyIcon) {
            error(R.drawable.svg_icon_map_company)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        arrayOf<View>(
            mBinding.ivInstallFlag,
            mBinding.tvInstallTitle,
            mBinding.ivInstallArrow
        ).setClickListeners {
            // The mode is read from SPUtils on every click, not at attach time. Mode 0 opens the
            // app select route with key_type "navigation", mode 2 calls onModeTwoClick, and any
            // other value such as 1 does nothing.
            when (SPUtils.getInstance().getInt("key_map_mode", 0)) {
                0 -> {
                    val bundle = Bundle().apply {
                        putString("key_type", "navigation")
                    }
                    it.navigationV2(
                        "drarotia://launcher/plugin/app/select",
                        bundle
                    )
                }

                2 -> {
                    onModeTwoClick?.invoke()
                }
            }
        }

        // Child views with their own listeners take their own clicks, so this handler handles taps
        // on the rest of the tile and opens the map through AMapCarController.
        mBinding.root.setOnClickListener {
            // Ignore clicks repeated within 500 ms
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            AMapCarController.getInstance().openMap(it.context)
        }

        arrayOf<View>(
            mBinding.ivHome,
            mBinding.tvHome
        ).setClickListeners {
            AMapCarController.getInstance().jumpToHome()
        }

        arrayOf<View>(
            mBinding.ivCompany,
            mBinding.tvCompany
        ).setClickListeners {
            AMapCarController.getInstance().jumpToCompany()
        }

        // observe needs a LifecycleOwner, so this view serves as the owner, and updates are
        // delivered only while its lifecycle is active.
        MapManager.getInstance().source.observe(this, mapObserver)
        AMapCarController.getInstance().beanDataView.observe(this, carObserver)
        MapManager.getInstance().getSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers keeps the singletons' LiveData from holding on to a detached
        // view.
        MapManager.getInstance().source.removeObserver(mapObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(carObserver)
    }

    fun refreshMapState(bean: AMapBean?) {
        // If the current source package is not installed, the method returns before
        // refreshCarState, so the uninstalled prompt set by refreshInstalledApp stays on screen.
        val packageName = MapManager.getInstance().getSource()

        if (packageName.isPackageInstalled()) {
            // The icon and name are refreshed only while the uninstalled group is still showing,
            // which covers an app that was installed after the prompt appeared. refreshCarState
            // then hides that group.
            if (mBinding.groupUninstall.isVisible) {
                mBinding.ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
                mBinding.tvInstallTitle.text = AppUtils.getAppName(packageName)
            }
        } else {
            return
        }
        refreshCarState(bean)
    }

    private fun refreshCarState(it: AMapBean?) {
        // A null bean is replaced by a fresh AMapBean, so that bean's default field values decide
        // which layout appears.
        val aMapBean = it ?: AMapBean()
        // When not navigating, the tile shows the idle installed layout: the ivBg2 mask and the
        // default hints, with the navigation group hidden.
        if (!aMapBean.navigating) {
            mBinding.groupUninstall.setGone()
            mBinding.ivBg2.setVisible()
            mBinding.groupInstallDefault.setVisible()
            mBinding.groupInstallTitle.setVisible()
            mBinding.groupNavigation.setGone()
            return
        }
        mBinding.ivBg2.setGone()
        mBinding.groupUninstall.setGone()
        mBinding.groupInstallDefault.setGone()
        mBinding.groupInstallTitle.setVisible()
        mBinding.groupNavigation.setVisible()

        // The returned Triple is used as follows: first is a drawable resource id used as the
        // error fallback, second is the image to load, and third is the turn description text.
        val iconParams = MapUtilManager.getOrientationIcon(
            context,
            aMapBean,
            elementSource?.steering
        )

        // The icon is loaded only when first is positive. Otherwise ivOrientation keeps whatever
        // it last showed.
        if (iconParams.first > 0) {
            mBinding.ivOrientation.load(iconParams.second) {
                error(iconParams.first)
            }
        }
        // An empty description leaves the previous text in place rather than blanking it.
        if (iconParams.third.isNotEmpty()) {
            mBinding.tvDescription.text = iconParams.third
        }
        mBinding.tvDistance.text = MapUtilManager.formatDistance(aMapBean.segRemainDis)
        mBinding.tvDistanceUnit.text = MapUtilManager.getDistanceUnit(aMapBean.segRemainDis)
        // The bar fills with distance covered. For example, with routeAllDis 10000 and
        // routeRemainDis 2500, progress is 7500 and the bar is 75% full.
        mBinding.seekbar.max = aMapBean.routeAllDis
        mBinding.seekbar.progress = aMapBean.routeAllDis - aMapBean.routeRemainDis
    }

    /**
     * This method is driven by the source observer. The installed branch shows the app identity
     * and default hints but leaves ivBg2 at its current visibility, while the uninstalled branch
     * shows the mask and the install prompt and hides everything else.
     */
    fun refreshInstalledApp(pkgName: String) {
        if (pkgName.isPackageInstalled()) {
            mBinding.ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(pkgName))
            mBinding.tvInstallTitle.text = AppUtils.getAppName(pkgName)
            mBinding.groupUninstall.setGone()
            mBinding.groupInstallTitle.setVisible()
            mBinding.groupInstallDefault.setVisible()
            mBinding.groupNavigation.setGone()
        } else {
            mBinding.ivBg2.setVisible()
            mBinding.groupUninstall.setVisible()
            mBinding.groupInstallTitle.setGone()
            mBinding.groupInstallDefault.setGone()
            mBinding.groupNavigation.setGone()
        }
    }
}
