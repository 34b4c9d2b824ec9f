/*
 * Shows a map card that switches between a default panel and a navigation panel, driven by
 * AMapBean updates. When the view is attached it first renders a default bean. It then observes
 * AMapCarController's beanDataView and re-renders through updateNavigation on each emission. While
 * navigating, the bean's icon code picks a drawable pair and a description, and the segment and
 * route distances get formatted text plus an m/km unit. Taps on the card, the default panel, and
 * the home and company icons call into the controller, each gated by isThrottled(500).
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.NumberUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMapCardBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class MapCardView(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    companion object {
        /**
         * Turns metres into display text. For example, -5 and 0 give "0", 850 gives "850", 3000
         * gives "3", and 2500 gives NumberUtils.format(2.5f, 1), which is "2.5". Only non-round
         * values of 1000 or more get one decimal.
         */
        private fun formatDistance(distance: Int) = buildString {
            when {
                distance <= 0 -> append("0")
                distance < 1000 -> append(distance)
                distance % 1000 == 0 -> append(distance / 1000)
                else -> append(NumberUtils.format((distance / 1_000.0f), 1))
            }
        }
    }

    val binding = ViewMapCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateNavigation(bean: AMapBean?) {
        // A null bean falls back to a newly built AMapBean, so that bean's default navigating flag
        // decides which panel shows.
        val data = bean ?: AMapBean()
        // 处于导航中
        if (data.navigating) {
            binding.apply {
                llDefault.gone()
                groupMapNavigation.visible()
                val sonRoad = data.nextRoadName
                val roadName = data.curRoadName
                // Splits the Triple into the large icon, the mini icon and the description text.
                // Any code not listed lands in the else branch as (0, 0, "").
                val (@DrawableRes live2dIcon, @DrawableRes miniIcon, des) = when (data.icon) {
                    11 -> Triple(  // 进入环岛
                        R.drawable.svg_icon_map_roung_in_live2d,
                        R.drawable.icon_map_roung_in_mini,
                        context.getString(R.string.map_roung_in)
                    )

                    12 -> Triple(  // 驶出环岛
                        R.drawable.svg_icon_map_roung_out_live2d,
                        R.drawable.icon_map_roung_out_mini,
                        context.getString(R.string.map_roung_out)
                    )

                    16 -> Triple(  // 隧道内
                        R.drawable.svg_icon_map_tunnel_live2d,
                        R.drawable.icon_map_tunnel_mini,
                        context.getString(R.string.map_roung_tunnel)
                    )

                    // Codes 20 and 9 both mean going straight but use different drawables. Both
                    // drop the road name when the next road equals the current one.
                    20 -> Triple(  // 直行
                        R.drawable.svg_icon_map_anterograde_live2d,
                        R.drawable.icon_map_anterograde_mini,
                        if (sonRoad == roadName) {
                            context.getString(R.string.map_straight_straight)
                        } else {
                            context.getString(R.string.map_straight, sonRoad)
                        }
                    )

                    // The turn texts always include sonRoad, even when it matches the current
                    // road.
                    2 -> Triple(  // 左转
                        R.drawable.svg_icon_map_turn_left_live2d,
                        R.drawable.icon_map_turn_left_mini,
                        context.getString(R.string.map_turn_left, sonRoad)
                    )

                    3 -> Triple(  // 右转
                        R.drawable.svg_icon_map_turn_right_live2d,
                        R.drawable.icon_map_turn_right_mini,
                        context.getString(R.string.map_turn_right, sonRoad)
                    )

                    // The front-left and front-right texts follow the same rule as straight: when
                    // the road is unchanged, a text without a road name is used.
                    4 -> Triple(  // 左前方
                        R.drawable.svg_icon_map_front_left_live2d,
                        R.drawable.icon_map_front_left_mini,
                        if (sonRoad == roadName) {
                            context.getString(R.string.map_front_left_straight)
                        } else {
                            context.getString(R.string.map_front_left, sonRoad)
                        }
                    )

                    5 -> Triple(  // 右前方
                        R.drawable.svg_icon_map_front_right_live2d,
                        R.drawable.icon_map_front_right_mini,
                        if (sonRoad == roadName) {
                            context.getString(R.string.map_front_right_straight)
                        } else {
                            context.getString(R.string.map_front_right, sonRoad)
                        }
                    )

                    6 -> Triple(  // 左后方
                        R.drawable.svg_icon_map_back_left_live2d,
                        R.drawable.icon_map_back_left_mini,
                        context.getString(R.string.map_back_left, sonRoad)
                    )

                    7 -> Triple(  // 右后方
                        R.drawable.svg_icon_map_back_right_live2d,
                        R.drawable.icon_map_back_right_mini,
                        context.getString(R.string.map_back_right, sonRoad)
                    )

                    8 -> Triple(  // 调头
                        R.drawable.svg_icon_map_turn_around_live2d,
                        R.drawable.icon_map_turn_around_mini,
                        context.getString(R.string.map_turn_around)
                    )

                    9 -> Triple(  // 直行
                        R.drawable.svg_icon_map_straight_live2d,
                        R.drawable.icon_map_straight_mini,
                        if (sonRoad == roadName) {
                            context.getString(R.string.map_straight_straight)
                        } else {
                            context.getString(R.string.map_straight, sonRoad)
                        }
                    )

                    else -> Triple(0, 0, "")
                }
                // A zero icon or an empty description leaves the previous image and text in place.
                // After an unknown code, the card keeps the last recognised manoeuvre while the
                // distances still refresh.
                if (live2dIcon > 0) ivMapOrientation.setImageResource(live2dIcon)
                if (des.isNotEmpty()) tvMapDescription.text = des

                tvMapDistance.text = formatDistance(data.segRemainDis)
                // The unit uses the same 1000 threshold as formatDistance. For example, 999 shows
                // "999" with "m", 1000 shows "1" with "km", and 1500 shows "1.5" with "km".
                tvMapDistanceUnit.text = if (data.segRemainDis < 1_000) "m" else "km"

                tvMapRemainderDistance.text = formatDistance(data.routeRemainDis)
                // The route total is handled the same way. A negative value shows "0" with "m".
                tvMapRemainderDistanceUnit.text = if (data.routeRemainDis < 1_000) "m" else "km"
            }
        } else {
            // Only visibility changes here. The navigation texts keep their last values for the
            // next time navigation starts.
            binding.llDefault.visible()
            binding.groupMapNavigation.gone()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Renders the fallback bean before observing, so the card has a defined panel before the
        // controller emits anything.
        updateNavigation(null)
        // Registers a new observer with this view as owner each time the view is attached.
        AMapCarController.getInstance().beanDataView.observe(this) {
            updateNavigation(it)
        }
    }

    override fun init() {
        binding.root.setOnClickListener { view ->
            if (isThrottled(500)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(view, "it.context", AMapCarController.getInstance())
        }
        binding.llDefault.setOnClickListener { view ->
            if (isThrottled(500)) return@setOnClickListener
            // The default panel is shown only outside navigation, and tapping it starts a search
            // in the controller.
            AMapCarController.getInstance().search()
        }
        binding.ivNavigationHome.setOnClickListener { view ->
            if (isThrottled(500)) return@setOnClickListener
            // Home and company shortcuts sit in the navigation layout and jump straight to those
            // saved destinations through the controller.
            AMapCarController.getInstance().jumpToHome()
        }
        binding.ivNavigationCompany.setOnClickListener { view ->
            if (isThrottled(500)) return@setOnClickListener
            AMapCarController.getInstance().jumpToCompany()
        }
    }
}
