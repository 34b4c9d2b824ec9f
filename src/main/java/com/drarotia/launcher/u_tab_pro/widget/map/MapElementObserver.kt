/*
 * Drives the map widgets' views from changes to a watched value; mode picks both the element type
 * and the value type. Mode 0 and every mode other than 0 or 1 expect an AMapBean route state, and
 * switch the element between a navigation view and an app view. Mode 1 expects a package name and
 * fills in that app's icon and name. Navigation views take their arrow, direction text and
 * distance unit from MapUtilManager, and steering paths from the element's own steering source.
 * Nothing is kept between calls, so each change rebuilds the visible state from the new value
 * alone.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDuration
import java.util.Calendar

/**
 * element must be a Map3x4x01Element for modes 0 and 1, and a Map3x4x03Element for every other
 * mode, because onChanged casts it without a check.
 */
class MapElementObserver(
    val element: AbsBaseWidgetElement,
    val mode: Int
) : Observer<Any?> {

    /**
     * Each call takes the branch for mode, casts element and value to match, and writes straight
     * into the element's binding.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                (element as Map3x4x01Element).run {
                    // A null value is accepted here; a value of any other type throws on the cast.
                    val aMapBean = value as AMapBean?
                    val source = MapManager.instance.getSource()
                    // When the current source app is not installed, the change is dropped and the
                    // views stay as they were.
                    if (isPackageInstalled(source)) {
                        binding.apply {
                            // A null bean is replaced with a fresh AMapBean, so the fields read
                            // below never come from a null reference.
                            val bean =
                                aMapBean.takeIf { it != null } ?: AMapBean()
                            // Navigating swaps the app icon and the installed and selected groups
                            // for the navigation group; leaving navigation reverses exactly those
                            // four views.
                            if (bean.navigating) {
                                hideView(ivIcon)
                                hideView(groupInstalled)
                                hideView(groupSelected)
                                showView(groupNavigation)
                                MapUtilManager.getLive2dOrientationIcon(
                                    context,
                                    bean,
                                    sourceBean?.steering
                                ).let {
                                    // An unknown turn code yields (0, "", ""), so both checks fail
                                    // and the previous arrow and direction text stay on screen.
                                    if (it.first > 0) {
                                        // load gets the steering path from it.second, which may be
                                        // null, and error gets the bundled drawable id.
                                        ivOrientation.load(it.second) {
                                            error(it.first)
                                        }
                                    }
                                    if (it.third.isNotEmpty()) tvDirection.text = it.third
                                }
                                // Number and unit come from the same segment distance, so 2500
                                // shows "2.5" beside "km".
                                tvDistance.text = MapUtilManager.formatDistance(bean.segRemainDis)
                                tvDistanceUnit.text = MapUtilManager.getDistanceUnit(bean.segRemainDis)
                                // Both values are set before the redraw, so it sees a matching pair.
                                progressBar.setProgress(bean.routeRemainDis, bean.routeAllDis)
                            } else {
                                showView(ivIcon)
                                showView(groupInstalled)
                                showView(groupSelected)
                                hideView(groupNavigation)
                            }
                        }
                    }
                }
            }

            1 -> {
                (element as Map3x4x01Element).run {
                    // value must be a non-null String here, or the cast throws.
                    val packageName = value as String
                    if (isPackageInstalled(packageName)) {
                        // This one package gets a bundled icon; any other installed package shows
                        // the icon the system reports for it.
                        if (packageName == "com.autonavi.amapauto") {
                            binding.ivAppIcon.setImageResource(R.drawable.icon_amap)
                        } else {
                            binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(packageName))
                        }
                        binding.tvAppName.text = AppUtils.getAppName(packageName)
                        showView(binding.groupInstalled)
                    } else {
                        hideView(binding.groupInstalled)
                    }
                    // Whether or not the package is installed, the selected group is shown and
                    // navigation is hidden, so choosing an app always leaves the navigation view.
                    showView(binding.groupSelected)
                    hideView(binding.groupNavigation)
                }
            }

            else -> {
                (element as Map3x4x03Element).run {
                    val aMapBean = value as AMapBean?
                    val source = MapManager.instance.getSource()
                    if (isPackageInstalled(source)) {
                        binding.apply {
                            val bean =
                                aMapBean.takeIf { it != null } ?: AMapBean()
                            // Unlike mode 0, no separate app icon is toggled, because ivIcon in
                            // this layout holds the turn arrow.
                            if (bean.navigating) {
                                hideView(groupInstalled)
                                hideView(groupSelected)
                                showView(groupNavigation)
                                MapUtilManager.getLive2dOrientationIcon(
                                    context,
                                    bean,
                                    elementSource?.steering
                                ).let {
                                    if (it.first > 0) {
                                        ivIcon.load(it.second) {
                                            error(it.first)
                                        }
                                    }
                                    if (it.third.isNotEmpty()) tvDescription.text = it.third
                                }
                                tvDistance.text = MapUtilManager.formatDistance(bean.segRemainDis)
                                // The unit comes from string resources rather than
                                // getDistanceUnit, but uses the same 1000-metre threshold.
                                tvDistanceUnit.text = if (bean.segRemainDis < 1000) {
                                    element.context.getString(R.string.unit_meter)
                                } else {
                                    element.context.getString(R.string.unit_kilometer)
                                }
                                progressBar.setProgress(bean.routeRemainDis, bean.routeAllDis)
                                // routeRemainTime also drives the arrival clock below, so the
                                // remaining time and the arrival time show the same estimate.
                                tvLastTimer.text = formatDuration(context, bean.routeRemainTime, true)
                                // The route distance is formatted like the segment distance, so
                                // 12500 becomes "12.5km" with no space.
                                tvLastDistance.text =
                                    "${MapUtilManager.formatDistance(bean.routeRemainDis)}${
                                        MapUtilManager.getDistanceUnit(
                                            bean.routeRemainDis
                                        )
                                    }"
                                // The labelled run makes time refer to this new Calendar, which
                                // starts at the current moment. routeRemainTime is added as seconds,
                                // so 1800 puts the shown arrival 30 minutes ahead, formatted as
                                // HH:mm.
                                tvReachTimer.text = Calendar.getInstance().run newCalendar@{
                                    timeInMillis = time.time + bean.routeRemainTime * 1000
                                    Utils.formatDate(time, "HH:mm")
                                }
                            } else {
                                showView(groupInstalled)
                                showView(groupSelected)
                                hideView(groupNavigation)
                            }
                        }
                    }
                }
            }
        }
    }
}
