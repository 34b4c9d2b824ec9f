/*
 * Keeps a map widget element in step with two observed sources: a map package name and the current
 * navigation state. The `type` given at construction fixes which of the two an instance handles.
 * The package pass chooses between the default group and the app's icon and name, and hides
 * navigation. State updates swap in a turn panel with the segment distance and route progress
 * while navigating.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class Map5x3x01ElementObserver(val element: Map5x3x01Element, val type: Int) : Observer<Any?> {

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
     * The cast throws on null or non-String input. Each branch sets all three groups, so the
     * result does not depend on the previous state.
     */
    private fun setPackage(value: Any?) {
        val pkg = value as String
        val binding = element.binding
        if (isPackageInstalled(pkg)) {
            if(pkg == "com.autonavi.amapauto") {
                binding.ivAppIcon.setImageResource(R.drawable.icon_amap)
            } else {
                binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(pkg))
            }
            binding.tvAppName.text = AppUtils.getAppName(pkg)
            binding.groupDefault.gone()
            binding.groupSelected.visible()
            binding.groupNavigation.gone()
        } else {
            binding.groupDefault.visible()
            binding.groupSelected.gone()
            binding.groupNavigation.gone()
        }
    }

    private fun setState(value: Any?) {
        val state = value as AMapBean
        // When the source package is not installed, the update is ignored and the views stay as
        // they were.
        if (isPackageInstalled(MapManager.instance.getSource())) {
            val b = element.binding
            if (state.navigating) {
                b.ivIcon.gone()
                b.groupDefault.gone()
                b.groupSelected.gone()
                b.groupNavigation.visible()
                // The icon is loaded only when the triple's first value is positive, and that
                // value doubles as the error image. The text is applied only when it is not empty.
                val reResource = MapUtilManager.getLive2dOrientationIcon(
                    element.context,state, element.sourceBean?.steering
                )
                reResource.first.takeIf { it > 0 }?.let {
                    b.ivOrientation.load(reResource.second) { error(it) }
                }
                reResource.third.takeIf { it.isNotEmpty() }?.let { b.tvDirection.text = it }
                b.tvSegmentDistance.text = MapUtilManager.formatDistance(state.segRemainDis)
                // The unit comes from the same distance as the number above it, so both switch
                // together.
                b.tvSegmentUnit.text = MapUtilManager.getDistanceUnit(state.segRemainDis)
                b.progressBar.setProgress(state.routeRemainDis, state.routeAllDis)
            } else {
                // Leaving navigation shows the plain icon with the selected group, and hides both
                // the default and navigation groups.
                b.groupDefault.gone()
                b.ivIcon.visible()
                b.groupSelected.visible()
                b.groupNavigation.gone()
            }
        }
    }
}
