/*
 * Renders a car-play navigation card from the map controller's navigation data, or an empty
 * placeholder when there is no active route or the selected map app is not installed. On attach it
 * first draws a default bean, then, if the view tree has a lifecycle owner, observes the map
 * source and the controller's bean stream and wires click handlers. Bean updates flow through
 * refreshNavigationInfo, which toggles the empty and center groups and fills in the
 * remaining-route text, turn icon, instruction, segment distance, progress bar and speed limit.
 * Every click handler is gated by a 500 ms throttle before calling the controller.
 */
package com.drarotia.launcher.main.home.carplay.map

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginMapNormalBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDistance
import com.drarotia.launcher.service.utils.formatDuration

class MapPluginElement(context: Context) : CarPlayPluginElement(context) {

    /**
     * Inflated at construction with attachToRoot true, so the layout's views are children of this
     * element and exist before onAttachedToWindow runs.
     */
    private val binding = LayoutCarPlayPluginMapNormalBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drawing a default AMapBean first means the card reflects that default state until the
        // controller publishes its first update.
        refreshNavigationInfo(null)
        // Observers and listeners are only set up when a lifecycle owner is found; the owner
        // itself is unused because each observe call is given this element.
        findViewTreeLifecycleOwner()?.let { _ ->
            MapManager.getInstance().source.observe(this@MapPluginElement) {
                // Using != true treats a null result as not installed. This observer can only
                // switch to the empty state; the center group is shown again only by a navigating
                // bean passing through refreshNavigationInfo.
                if (isPackageInstalled(it) != true) {
                    binding.emptyGroup.visible()
                    binding.centerGroup.gone()
                }
            }
            AMapCarController.getInstance().beanDataView.observe(this@MapPluginElement) {
                // Using == true drops bean updates unless the install check is positively true, so
                // an uninstalled source keeps the empty state set by the other observer.
                if (isPackageInstalled(MapManager.getInstance().getSource()) == true) {
                    refreshNavigationInfo(it)
                }
            }
            binding.run {
                home.setOnClickListener {
                    // The controller is called only when isThrottled returns false for the 500 ms
                    // window, which filters out rapid repeated taps.
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().jumpToHome()
                    }
                }
                homeTip.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().jumpToHome()
                    }
                }
                // The company shortcut and its tip mirror the home pair above, calling
                // jumpToCompany instead of jumpToHome.
                biz.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().jumpToCompany()
                    }
                }
                bizTip.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().jumpToCompany()
                    }
                }
                // The icon, remaining text and empty-state icon all start the controller with the
                // clicked view's context.
                icon.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().initAMapController(it.context)
                    }
                }
                remainTotal.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().initAMapController(it.context)
                    }
                }
                emptyIcon.setOnClickListener {
                    if (!isThrottled(500L)) {
                        AMapCarController.getInstance().initAMapController(it.context)
                    }
                }
            }
        }
    }

    fun refreshNavigationInfo(bean: AMapBean?) {
        // Returns without touching any view if no context is available.
        val context = context ?: return
        // The progress colour is reassigned on every refresh rather than once at construction.
        binding.process.remainColor = 0xFF2FA2FF.toInt()
        val trueBean = bean ?: AMapBean()
        if (trueBean.navigating) {
            binding.emptyGroup.gone()
            binding.centerGroup.visible()
            // Remaining distance is always shown; duration is appended after two spaces only when
            // positive. For example, a routeRemainTime of 0 leaves just the formatted distance.
            var routeRemainText = context.getString(
                R.string.map_remain_dis,
                context.formatDistance(trueBean.routeRemainDis),
            )
            if (trueBean.routeRemainTime > 0) {
                if (routeRemainText.isNotEmpty()) {
                    routeRemainText += "  "
                }
                routeRemainText += formatDuration(context, trueBean.routeRemainTime, true)
            }
            binding.remainTotal.text = routeRemainText
            // Turn code -> (large icon, mini icon, instruction text)
            val iconInfo = when (trueBean.icon) {
                2 -> Triple(
                    R.drawable.car_play_icon_map_turn_left,
                    R.drawable.icon_map_turn_left_mini,
                    context.getString(R.string.map_turn_left, trueBean.nextRoadName),
                )
                // For codes 4, 5, 9 and 20, staying on the same road selects a roadless
                // straight-on string, while a road change puts nextRoadName into the instruction.
                4 -> if (trueBean.nextRoadName == trueBean.curRoadName) {
                    Triple(
                        R.drawable.car_play_icon_map_front_left,
                        R.drawable.icon_map_front_left_mini,
                        context.getString(R.string.map_front_left_straight),
                    )
                } else {
                    Triple(
                        R.drawable.car_play_icon_map_front_left,
                        R.drawable.icon_map_front_left_mini,
                        context.getString(R.string.map_front_left, trueBean.nextRoadName),
                    )
                }
                6 -> Triple(
                    R.drawable.car_play_icon_map_back_left,
                    R.drawable.icon_map_back_left_mini,
                    context.getString(R.string.map_back_left, trueBean.nextRoadName),
                )
                3 -> Triple(
                    R.drawable.car_play_icon_map_turn_right,
                    R.drawable.icon_map_turn_right_mini,
                    context.getString(R.string.map_turn_right, trueBean.nextRoadName),
                )
                5 -> if (trueBean.nextRoadName == trueBean.curRoadName) {
                    Triple(
                        R.drawable.car_play_icon_map_front_right,
                        R.drawable.icon_map_front_right_mini,
                        context.getString(R.string.map_front_right_straight),
                    )
                } else {
                    Triple(
                        R.drawable.car_play_icon_map_front_right,
                        R.drawable.icon_map_front_right_mini,
                        context.getString(R.string.map_front_right, trueBean.nextRoadName),
                    )
                }
                7 -> Triple(
                    R.drawable.car_play_icon_map_back_right,
                    R.drawable.icon_map_back_right_mini,
                    context.getString(R.string.map_back_right, trueBean.nextRoadName),
                )
                // Codes 8, 11, 12 and 16 use fixed strings that ignore the road names.
                8 -> Triple(
                    R.drawable.car_play_icon_map_turn_around,
                    R.drawable.icon_map_turn_around_mini,
                    context.getString(R.string.map_turn_around),
                )
                11 -> Triple(
                    R.drawable.car_play_icon_map_roung_in,
                    R.drawable.icon_map_roung_in_mini,
                    context.getString(R.string.map_roung_in),
                )
                12 -> Triple(
                    R.drawable.car_play_icon_map_roung_out,
                    R.drawable.icon_map_roung_out_mini,
                    context.getString(R.string.map_roung_out),
                )
                9 -> if (trueBean.nextRoadName == trueBean.curRoadName) {
                    Triple(
                        R.drawable.car_play_icon_map_straight,
                        R.drawable.icon_map_straight_mini,
                        context.getString(R.string.map_straight_straight),
                    )
                } else {
                    Triple(
                        R.drawable.car_play_icon_map_straight,
                        R.drawable.icon_map_straight_mini,
                        context.getString(R.string.map_straight, trueBean.nextRoadName),
                    )
                }
                16 -> Triple(
                    R.drawable.car_play_icon_map_tunnel,
                    R.drawable.icon_map_tunnel_mini,
                    context.getString(R.string.map_roung_tunnel),
                )
                20 -> if (trueBean.nextRoadName == trueBean.curRoadName) {
                    Triple(
                        R.drawable.car_play_icon_map_anterograde,
                        R.drawable.icon_map_anterograde_mini,
                        context.getString(R.string.map_straight_straight),
                    )
                } else {
                    Triple(
                        R.drawable.car_play_icon_map_anterograde,
                        R.drawable.icon_map_anterograde_mini,
                        context.getString(R.string.map_straight, trueBean.nextRoadName),
                    )
                }
                else -> Triple(0, 0, "")
            }
            // An unknown code maps to (0, 0, ""), and these checks then leave the previous icon
            // and instruction text in place instead of clearing them.
            if (iconInfo.first > 0) {
                binding.icon.setImageResource(iconInfo.first)
            }
            if (iconInfo.third.isNotEmpty()) {
                binding.roadCur.text = iconInfo.third
            }
            // The distance shown here is for the current segment, not the whole route.
            binding.remainCur.text = context.formatDistance(trueBean.segRemainDis)
            // Progress is the remaining distance, not the distance travelled. With routeAllDis
            // 10000 and routeRemainDis 2500, the bar holds 2500 out of 10000 and shrinks as the
            // trip proceeds.
            binding.process.progress = trueBean.routeRemainDis
            binding.process.max = trueBean.routeAllDis
            // An explicit redraw is requested after changing progress, max and colour.
            binding.process.invalidate()
            // The limit badge appears only for values above 20. A limit of 20 is hidden, and a
            // limit of 60 shows "60".
            if (trueBean.limitSpeed > 20) {
                binding.limit.text = trueBean.limitSpeed.toString()
                binding.limit.visible()
            } else {
                binding.limit.gone()
            }
        } else {
            // Any bean that is not navigating, including the default one drawn on attach, switches
            // to the empty placeholder.
            binding.emptyGroup.visible()
            binding.centerGroup.gone()
        }
    }
}
