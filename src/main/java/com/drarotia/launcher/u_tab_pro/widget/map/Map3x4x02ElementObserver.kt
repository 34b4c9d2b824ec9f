/*
 * Updates one map widget element from LiveData-style updates. Each observer instance is fixed to
 * one job by `type`: `TYPE_STATE` handles navigation-state values, and any other number handles a
 * map package name. The package pass picks between the installed and the selected view groups and
 * always hides the navigation group. State updates then switch between that selected look and a
 * live turn-by-turn panel.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDuration
import java.util.Calendar

/**
 * `type` decides, on every callback, how `value` is cast, so each instance must only be attached
 * to a source that emits the matching kind of value.
 */
class Map3x4x02ElementObserver(val element: Map3x4x02Element, val type: Int) : Observer<Any?> {

    companion object {
        const val TYPE_STATE = 0
    }

    override fun onChanged(value: Any?) {
        when(type) {
            TYPE_STATE -> setState(value)
            else -> setPackage(value)
        }
    }

    /**
     * `value` must be a non-null String, or the cast throws. Shows the app's icon and name when it
     * is installed, and otherwise the group that replaces them.
     */
    private fun setPackage(value: Any?) {
        val pkg = value as String
        if(isPackageInstalled(pkg)) {
            // For this one package a bundled drawable replaces the icon read from the system.
            if(pkg == "com.autonavi.amapauto") {
                element.binding.ivAppIcon.setImageResource(R.drawable.icon_amap)
            } else {
                val icon = AppUtils.getAppIcon(pkg)
                element.binding.ivAppIcon.setImageDrawable(icon)
            }
            element.binding.tvAppName.text = AppUtils.getAppName(pkg)
            element.binding.groupInstalled.gone()
            element.binding.groupSelected.visible()
        } else {
            element.binding.groupSelected.gone()
            element.binding.groupInstalled.visible()
        }
        // Hidden in both branches, so a package change always leaves the navigation panel closed
        // until the next navigating state arrives.
        element.binding.groupNavigation.gone()
    }

    /**
     * `value` must be a non-null `AMapBean`. If the source package from `MapManager` is not
     * installed, nothing changes and the views keep what `setPackage` set.
     */
    private fun setState(value: Any?) {
        val state = value as AMapBean
        if (isPackageInstalled(MapManager.instance.getSource())) {
            val b = element.binding
            if (state.navigating) {
                b.ivBg2.gone()
                b.groupInstalled.gone()
                b.groupSelected.gone()
                b.groupNavigation.visible()
                // The returned triple gates the icon on `first` being positive, loads `second`,
                // and uses `first` again as the error image. `third` supplies direction text.
                val reResource = MapUtilManager.getLive2dOrientationIcon(
                    element.context,state, element.sourceBean?.steering
                )
                reResource.first.takeIf { it > 0 }?.let {
                    b.ivIcon.load(reResource.second) { error(it) }
                }
                // Empty text leaves the previous direction label in place.
                reResource.third.takeIf { it.isNotEmpty() }?.let { b.tvDirection.text = it }
                b.tvSegmentDistance.text = MapUtilManager.formatDistance(state.segRemainDis)
                // The unit follows the raw distance: 850 picks meters, and 1200 picks kilometers.
                b.tvSegmentUnit.text = element.context.getString(
                    if (state.segRemainDis < 1000) {
                        R.string.unit_meter
                    } else {
                        R.string.unit_kilometer
                    }
                )
                // Remaining distance is passed against the route total, so the bar shrinks as the
                // route is driven.
                b.progressBar.setProgress(state.routeRemainDis, state.routeAllDis)
                b.tvRemainTime.text = formatDuration(element.context, state.routeRemainTime, true)
                b.tvRemainDistance.text = "${MapUtilManager.formatDistance(state.routeRemainDis)}${MapUtilManager.getDistanceUnit(state.routeRemainDis)}"
                val calendar = Calendar.getInstance()
                // Arrival time is now plus routeRemainTime, read as seconds: 600 shows a time ten
                // minutes from now.
                calendar.timeInMillis = calendar.time.time + state.routeRemainTime * 1000
                b.tvArrivalTime.text = Utils.formatDate(calendar.time, "HH:mm")
            } else {
                // Not navigating restores the selected look with its second background, hiding the
                // install and navigation groups.
                b.ivBg2.visible()
                b.groupInstalled.gone()
                b.groupSelected.visible()
                b.groupNavigation.gone()
            }
        }
    }
}
