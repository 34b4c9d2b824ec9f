/*
 * A home-screen map widget element that styles itself from a JSON theme resource and switches
 * between three display states: map app not installed, app installed but idle, and app actively
 * navigating. setThemePlugin parses the style and applies fonts, colors and images.
 * onAttachedToWindow wires the click handlers and subscribes two LiveData observers, which
 * onDetachedFromWindow removes again. The source observer feeds updateAppInstall with the selected
 * map package, while the car observer feeds updateNavigation with guidance data, and
 * updateNavigation re-reads the source itself. Both methods toggle the same view groups, so
 * whichever runs last decides what is visible.
 */
package com.drarotia.launcher.theme.component.widget.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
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
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMap4202Binding
import com.drarotia.launcher.u_tab_pro.widget.map.MapUtilManager

class Map4x2x02Element @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : AbsBaseWidgetElement(context, attr) {

    /**
     * Parsed theme style. It stays null when the plugin or its content is blank, or when the JSON
     * throws JsonSyntaxException. In that case every styling call gets a null theme value and its
     * bundled default. updateNavigation also reads it later for the steering icon set.
     */
    private var sourceBean: ElementSourceBean? = null
    /**
     * Stored by setThemePlugin and invoked only from the install-title tap when key_map_mode is 2.
     */
    private var navigationCallback: (() -> Unit)? = null

    /**
     * Inflating attaches the layout to this view the first time any method touches mBinding,
     * whether that is setThemePlugin, onAttachedToWindow or an update call.
     */
    private val mBinding by lazy {
        LayoutInitThemeElementMap4202Binding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setThemePlugin(pluginBean: Theme.UserThemePlugin?, callback: (() -> Unit)?) {
        navigationCallback = callback
        // Blank content skips parsing entirely, so only non-blank text ever reaches Gson.
        sourceBean = pluginBean?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        mBinding.run {
            val form01 = arrayListOf(
                tvUninstallTitle,
                tvUninstallHint,
                tvInstallTitle,
                tvHome,
                tvCompany,
                tvDistance,
                tvDistanceUnit,
                tvDescription
            )
            WidgetUtil.loadFont(tvUninstallTitle, form01, sourceBean?.fontStyle)
            // Titles and distance texts take fontColor01, and secondary texts take fontColor02,
            // each paired with its own Colors constant for when the theme gives no value.
            WidgetUtil.applyTextColor(tvUninstallTitle, sourceBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(tvUninstallHint, sourceBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(tvInstallTitle, sourceBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(tvHome, sourceBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(tvCompany, sourceBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyTextColor(tvDistance, sourceBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(tvDistanceUnit, sourceBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(tvDescription, sourceBean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applyBackgroundColor(llHome, Colors.color2b2f32_80, sourceBean?.buttonBG)
            WidgetUtil.applyBackgroundColor(llCompany, Colors.color2b2f32_80, sourceBean?.buttonBG)

            // The theme's second progress color is passed before the first, in the order
            // applySeekBarColors expects.
            WidgetUtil.applySeekBarColors(
                seekbar,
                sourceBean?.progressBarColor02,
                sourceBean?.progressBarColor01
            )

            // Each bundled drawable in error() is what the view shows when the themed image is
            // absent or cannot be loaded.
            ivBg.load(sourceBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_4x2)
            }
            ivBg2.load(sourceBean?.navigation02) {
                error(R.drawable.icon_map_navigation_mask)
            }
            ivUninstallFlag.load(sourceBean?.navigation01) {
                error(R.drawable.svg_icon_map_default_open)
            }

            ivInstallArrow.load(sourceBean?.dropDown_Icon) {
                error(R.drawable.svg_icon_arrow_down_16)
            }
            ivHome.load(sourceBean?.homeIcon) {
                error(R.drawable.svg_icon_map_home)
            }
            ivCompany.load(sourceBean?.companyIcon) {
                error(R.drawable.svg_icon_map_company)
            }
        }

    }

    /**
     * Listeners and observers are registered on every attach and the observers are removed on
     * detach, so repeated attach/detach cycles do not stack subscriptions. Passing this view to
     * observe requires the base class to be a LifecycleOwner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.also { binding ->
            setClickListeners(binding.ivInstallFlag, binding.tvInstallTitle, binding.ivInstallArrow) {
                // Mode 0 opens the navigation app picker, mode 2 hands over to the callback
                when (SPUtils.getInstance().getInt("key_map_mode", 0)) {
                    0 -> {
                        it.navigationV2("drarotia://launcher/plugin/app/select", bundleOf("key_type" to "navigation"))
                    }
                    // Any stored mode other than 0 or 2 makes these taps do nothing.
                    2 -> {
                        navigationCallback?.invoke()
                    }
                }
            }
            // A tap for which isThrottled(500L) reports true is dropped, which keeps rapid taps
            // from calling openMap repeatedly.
            binding.root.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                AMapCarController.getInstance().openMap(it.context)
            }
            setClickListeners(binding.ivHome, binding.tvHome) {
                AMapCarController.getInstance().jumpToHome()
            }
            setClickListeners(binding.ivCompany, binding.tvCompany) {
                AMapCarController.getInstance().jumpToCompany()
            }
            MapManager.getInstance().source.observe(this@Map4x2x02Element, mapObserver)
            AMapCarController.getInstance().beanDataView.observe(this@Map4x2x02Element, carObserver)
            // Called only after both observers are in place, and its return value is not used
            // here.
            MapManager.getInstance().getSource()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapManager.getInstance().source.removeObserver(mapObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(carObserver)
    }

    /**
     * Property initializers run during construction, so this observer already exists by the time
     * onAttachedToWindow registers it.
     */
    private val mapObserver = Observer<String> { packageName ->
        updateAppInstall(packageName)

    }

    private val carObserver = Observer<AMapBean> { bean ->
        updateNavigation(bean)
    }

    /**
     * The installed branch always hides groupNavigation, so a source emission during guidance
     * hides the guidance until the next car update shows it again. The not-installed branch shows
     * the uninstall prompt together with the ivBg2 mask.
     */
    fun updateAppInstall(packageName: String) {
        if (packageName.isPackageInstalled()) {
            mBinding.ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
            mBinding.tvInstallTitle.text = AppUtils.getAppName(packageName)
            mBinding.groupUninstall.hide()
            mBinding.groupInstallTitle.show()
            mBinding.groupInstallDefault.show()
            mBinding.groupNavigation.hide()
        } else {
            mBinding.ivBg2.show()
            mBinding.groupUninstall.show()
            mBinding.groupInstallTitle.hide()
            mBinding.groupInstallDefault.hide()
            mBinding.groupNavigation.hide()
        }
    }

    /**
     * Does nothing when the current source package is not installed, leaving the state set by
     * updateAppInstall. A null bean is replaced by a default-constructed AMapBean.
     */
    fun updateNavigation(b: AMapBean?) {
        val packageName = MapManager.getInstance().getSource()
        if (packageName.isPackageInstalled()) {
            // The uninstall group being visible means the view still shows the not-installed
            // state, so the app icon and name are filled in before switching groups.
            if (mBinding.groupUninstall.isVisible) {
                mBinding.ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
                mBinding.tvInstallTitle.text = AppUtils.getAppName(packageName)
            }
            val bean = b ?: AMapBean()
            if (bean.navigating) {
                mBinding.ivBg2.hide()
                mBinding.groupUninstall.hide()
                mBinding.groupInstallDefault.hide()
                mBinding.groupInstallTitle.show()
                mBinding.groupNavigation.show()
                // In the returned triple, first is a drawable id used as the load error fallback,
                // and loading is skipped unless it is positive. Second is the image source, and
                // third is description text that replaces tvDescription only when non-empty,
                // otherwise the previous text remains.
                val iconPair = MapUtilManager.getOrientationIcon(context, bean, sourceBean?.steering)
                if (iconPair.first > 0) {
                    mBinding.ivOrientation.load(iconPair.second) {
                        error(iconPair.first)
                    }
                }
                if (iconPair.third.isNotEmpty()) {
                    mBinding.tvDescription.text = iconPair.third
                }
                // Distance value and unit both come from the remaining distance of the current
                // segment, not of the whole route.
                mBinding.tvDistance.text = MapUtilManager.formatDistance(bean.segRemainDis)
                mBinding.tvDistanceUnit.text = MapUtilManager.getDistanceUnit(bean.segRemainDis)
                // The bar shows distance already covered. For example, routeAllDis 10000 and
                // routeRemainDis 2500 give max 10000 and progress 7500.
                mBinding.seekbar.max = bean.routeAllDis
                mBinding.seekbar.progress = bean.routeAllDis - bean.routeRemainDis
            } else {
                mBinding.groupUninstall.hide()
                mBinding.ivBg2.show()
                mBinding.groupInstallDefault.show()
                mBinding.groupInstallTitle.show()
                mBinding.groupNavigation.hide()
            }
        }
    }

}
