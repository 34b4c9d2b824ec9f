/*
 * A launcher widget card for a map app that switches between three layouts: app not installed, app
 * installed but idle with home and company shortcuts, and live turn-by-turn guidance.
 * setThemePlugin parses the theme's JSON into elementSource and applies fonts, colors, images and
 * progress-bar styling, with built-in defaults for anything missing. On attach, click handlers are
 * wired and two observers are registered: the selected package name drives updateInstallState, and
 * the navigation bean drives updateNavigation. Both toggle the same view groups on the shared
 * binding, and updateNavigation also reads elementSource for the steering icon. The observers are
 * removed on detach.
 */
package com.drarotia.launcher.theme.component.widget.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadUrlOrFallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDuration
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMap4501Binding
import com.drarotia.launcher.u_tab_pro.widget.map.MapUtilManager
import java.util.Calendar

class Map4x5x01Element @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    /**
     * The first access to binding inflates the layout and attaches it to this element, so
     * whichever method touches binding first adds the child views.
     */
    private val binding by lazy { LayoutInitThemeElementMap4501Binding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Stays null until setThemePlugin parses non-blank, valid JSON. While it is null, every
     * styling call below uses its fallback.
     */
    private var elementSource: ElementSourceBean? = null

    companion object {
        /**
         * Shows the app icon with the title and idle groups when the package is installed,
         * otherwise the not-installed group over the ivBg2 mask. Both branches hide
         * groupNavigation, so only updateNavigation can show the guidance view. It takes the
         * element as a parameter so the companion can reach its private binding.
         */
        fun updateInstallState(element: Map4x5x01Element, packageName: String) {
            if (packageName.isPackageInstalled()) {
                element.binding.apply {
                    ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
                    groupUninstall.hide()
                    groupInstallTitle.show()
                    groupInstallDefault.show()
                    groupNavigation.hide()
                }
            } else {
                element.binding.apply {
                    ivBg2.show()
                    groupUninstall.show()
                    groupInstallTitle.hide()
                    groupInstallDefault.hide()
                    groupNavigation.hide()
                }
            }
        }

        /**
         * A null bean is treated as a default AMapBean. The package is read again from MapManager
         * rather than passed in, and if it is not installed nothing changes, so the not-installed
         * layout from updateInstallState stays.
         */
        fun updateNavigation(element: Map4x5x01Element, bean: AMapBean?) {
            val mBean = bean ?: AMapBean()
            val packageName = MapManager.getInstance().getSource()
            if (packageName.isPackageInstalled()) {
                // The icon is only refreshed while the not-installed group is still showing, which
                // covers an app installed after that layout was drawn. Both branches below then
                // hide that group.
                if (element.binding.groupUninstall.visibility == View.VISIBLE) {
                    element.binding.ivInstallFlag.setImageDrawable(AppUtils.getAppIcon(packageName))
                }
                element.binding.apply {
                    if (mBean.navigating) {
                        ivBg2.hide()
                        groupUninstall.hide()
                        groupInstallDefault.hide()
                        groupInstallTitle.show()
                        groupNavigation.show()

                        // The triple's first value is used as the error drawable, so the turn
                        // image is loaded only when it is positive. If the third value is empty,
                        // the previous description text is kept.
                        val orientation = MapUtilManager.getOrientationIcon(element.context, mBean, element.elementSource?.steering)
                        if (orientation.first > 0) {
                            ivOrientation.load(orientation.second) { this.error(orientation.first) }
                        }
                        if (orientation.third.isNotEmpty()) {
                            tvDescription.text = orientation.third
                        }

                        tvDistance.text = MapUtilManager.formatDistance(mBean.segRemainDis)
                        // The unit is chosen from the raw segment distance: 850 shows the meter
                        // string and 1200 shows the kilometer string. The remaining-route line
                        // below takes its unit from getDistanceUnit instead.
                        tvDistanceUnit.text = if (mBean.segRemainDis < 1000) element.context.getString(R.string.meter) else element.context.getString(R.string.kilometer)
                        // Progress is remaining route distance against total route distance.
                        progressBar.setProgress(mBean.routeRemainDis, mBean.routeAllDis)

                        tvLastTimer.text = formatDuration(element.context, mBean.routeRemainTime, true)
                        tvLastDistance.text = MapUtilManager.formatDistance(mBean.routeRemainDis) + MapUtilManager.getDistanceUnit(mBean.routeRemainDis)

                        val calendar = Calendar.getInstance()
                        // Arrival time is the current time plus routeRemainTime, taken as seconds and
                        // turned into milliseconds. For example, at 14:05 a value of 1800 shows
                        // 14:35.
                        calendar.timeInMillis = calendar.time.time + mBean.routeRemainTime * 1000
                        // The pattern gives 24-hour time, so an arrival past midnight shows only
                        // the clock time, with no day.
                        tvReachTimer.text = Utils.formatDate(calendar.time, "HH:mm")
                    } else {
                        // When not navigating, the card returns to the idle layout with the mask
                        // background and shortcuts.
                        groupUninstall.hide()
                        ivBg2.show()
                        groupInstallDefault.show()
                        groupInstallTitle.show()
                        groupNavigation.hide()
                    }
                }
            }
        }
    }

    /**
     * A null plugin, blank style content or malformed JSON all leave elementSource null, so the
     * widget still gets a complete default style. This must run for elementSource?.steering to
     * reach updateNavigation.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        elementSource = try {
            val resourceStyleContent = userThemePlugin?.resourceStyleContent
            if (resourceStyleContent.isNullOrBlank()) null else gson.fromJson<ElementSourceBean>(resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
        val fontList = arrayListOf(
            binding.tvUninstallTitle,
            binding.tvUninstallHint,
            binding.tvUninstallHint2,
            binding.tvInstallDefaultHint,
            binding.tvInstallDefaultHint2,
            binding.tvHome,
            binding.tvCompany,
            binding.tvDistance,
            binding.tvDistanceUnit,
            binding.tvDescription,

            binding.tvLastTimer,
            binding.tvLastTimerTitle,
            binding.tvLastDistance,
            binding.tvLastDistanceTitle,
            binding.tvReachTimer,
            binding.tvReachTimerTitle
        )
        // Applies the theme's fontStyle to every text view in fontList.
        WidgetUtil.loadFont(binding.tvUninstallTitle, fontList, elementSource?.fontStyle)

        // Fallbacks when the theme omits a value: fontColor01 for primary text and the progress
        // fill, fontColor02 for secondary text, and bgColor for buttons and the progress track.
        val fontColor01 = Colors.colorWhite01
        val fontColor02 = Colors.colorWhite01_60
        val bgColor = Colors.colorWhite01_10

        // The argument order here is view, theme value, fallback. applyBackgroundColor below takes
        // the fallback before the theme value.
        WidgetUtil.applyTextColor(binding.tvUninstallTitle, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvUninstallHint, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvUninstallHint2, elementSource?.fontColor02, fontColor02)

        WidgetUtil.applyTextColor(binding.tvInstallDefaultHint, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvInstallDefaultHint2, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvHome, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvCompany, elementSource?.fontColor01, fontColor01)

        WidgetUtil.applyTextColor(binding.tvDistance, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvDistanceUnit, elementSource?.fontColor01, fontColor01)
        WidgetUtil.applyTextColor(binding.tvDescription, elementSource?.fontColor02, fontColor02)

        WidgetUtil.applyTextColor(binding.tvLastTimer, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvLastTimerTitle, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvLastDistance, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvLastDistanceTitle, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvReachTimer, elementSource?.fontColor02, fontColor02)
        WidgetUtil.applyTextColor(binding.tvReachTimerTitle, elementSource?.fontColor02, fontColor02)

        // Both shortcut buttons share the theme's buttonBG, or the translucent white fallback.
        WidgetUtil.applyBackgroundColor(binding.llHome, bgColor, elementSource?.buttonBG)
        WidgetUtil.applyBackgroundColor(binding.llCompany, bgColor, elementSource?.buttonBG)

        // Each image loads its theme asset and shows the bundled drawable as the error image, so
        // an unthemed or failed load still draws the default artwork.
        binding.ivBg.load(elementSource?.componentBackGround) { this.error(R.drawable.shape_re_r16_solid_black15) }
        binding.ivBg2.load(elementSource?.navigation02) { this.error(R.drawable.icon_map_navigation_mask_3) }
        binding.ivUninstallFlag.load(elementSource?.navigation01) { this.error(R.drawable.svg_icon_navigation_22) }
        binding.ivInstallArrow.load(elementSource?.dropDown_Icon) { this.error(R.drawable.svg_icon_arrow_down_16) }
        binding.ivHome.load(elementSource?.homeIcon) { this.error(R.drawable.svg_icon_map_home_2) }
        binding.ivCompany.load(elementSource?.companyIcon) { this.error(R.drawable.svg_icon_map_company_2) }

        // The arrow comes from the theme URL or the bundled progress icon. The `!!` assumes that
        // drawable resource exists.
        binding.progressBar.loadUrlOrFallback(elementSource?.progressBar_Icon, ContextCompat.getDrawable(binding.progressBar.context, R.drawable.svg_icon_map_progressbar_icon)!!) { binding.progressBar.setArrow(it) }
        binding.progressBar.setBgWidth(binding.progressBar.context.dp(200))
        binding.progressBar.setBgHeight(binding.progressBar.context.dp(2))
        // The track uses fontColor02 when it parses, otherwise the resolved bgColor rather than
        // the secondary-text fallback. The filled part uses fontColor01, or the white fallback.
        binding.progressBar.setBgColor(elementSource?.fontColor02?.parseColorOrNull() ?: binding.progressBar.context.resolveColor(bgColor))
        binding.progressBar.setRemainColor(elementSource?.fontColor01?.parseColorOrNull() ?: binding.progressBar.context.resolveColor(fontColor01))
    }

    // Receives the selected map app's package name
    private val mapBeanObserver = Observer<String> { packageName -> updateInstallState(this, packageName) }

    // Receives the current navigation state
    private val carStateObserver = Observer<AMapBean> { bean -> updateNavigation(this, bean) }

    /**
     * Click handlers and observers are set on each attach. The observers are matched by the same
     * field instances in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The install icon and dropdown arrow open the app-picker route, with key_type set to
        // navigation.
        setClickListeners(arrayOf<View>(binding.ivInstallFlag, binding.ivInstallArrow)) {
            val bundle = Bundle()
            bundle.putString("key_type", "navigation")
            it.navigationV2("drarotia://launcher/plugin/app/select", bundle)
        }
        binding.root.setOnClickListener {
            // A tap within 500 ms of the previous one is ignored, so the controller is not started
            // repeatedly.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            AMapCarController.getInstance().initAMapController(it.context)
        }
        setClickListeners(arrayOf<View>(binding.ivHome, binding.tvHome)) {
            // The home and company shortcuts each react to both the icon and the label.
            AMapCarController.getInstance().jumpToHome()
        }
        setClickListeners(arrayOf<View>(binding.ivCompany, binding.tvCompany)) {
            AMapCarController.getInstance().jumpToCompany()
        }
        // Registering on attach means a freshly attached card gets the current source and
        // navigation state from these observers.
        MapManager.getInstance().source.observe(this, mapBeanObserver)
        AMapCarController.getInstance().beanDataView.observe(this, carStateObserver)
        MapManager.getInstance().getSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers here stops detached cards from updating views that are off
        // screen.
        MapManager.getInstance().source.removeObserver(mapBeanObserver)
        AMapCarController.getInstance().beanDataView.removeObserver(carStateObserver)
    }
}
