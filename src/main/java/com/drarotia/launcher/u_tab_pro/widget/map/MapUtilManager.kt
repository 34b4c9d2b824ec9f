/*
 * Translates navigation state from an AMapBean into what the map widgets display. Both orientation
 * methods read the bean's icon code and return a triple. The triple holds a bundled drawable id,
 * the matching steering path (null when no steering is given) and a direction text from string
 * resources; the two methods differ in which drawable set they pick. An unlisted code returns (0,
 * "", ""), which callers test for so they can skip the update. formatDistance and getDistanceUnit
 * share a 1000-metre boundary and are meant to be paired: the number comes from one and the suffix
 * from the other.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import android.content.Context
import com.blankj.utilcode.util.NumberUtils
import com.drarotia.launcher.base.bean.Steering
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.theme.component.R

/**
 * Holds no state, so its methods can be called from any widget in any order.
 */
object MapUtilManager {

    /**
     * Drawable ids and strings here come from the theme component's R. The steering field picked
     * for each code is the same one getLive2dOrientationIcon picks.
     */
    @JvmStatic
    fun getOrientationIcon(
        context: Context,
        aMapBean: AMapBean,
        steering: Steering?
    ): Triple<Int, String?, String> {
        // Both road names are read once and reused by every branch that builds text.
        val nextRoadName = aMapBean.nextRoadName
        val curRoadName = aMapBean.curRoadName
        // Codes 4, 5, 9 and 20 compare the two road names: equal names give a fixed text, and
        // different names insert nextRoadName, so code 9 with equal names yields
        // map_straight_straight. Codes 8, 11, 12 and 16 use no road name at all.
        return when (aMapBean.icon) {
            2 -> Triple(
                R.drawable.svg_icon_map_orientation_turn_left,
                steering?.svg_icon_map_turn_left,
                context.getString(R.string.map_turn_left, nextRoadName)
            )

            3 -> Triple(
                R.drawable.svg_icon_map_orientation_turn_right,
                steering?.svg_icon_map_turn_right,
                context.getString(R.string.map_turn_right, nextRoadName)
            )

            4 -> Triple(
                R.drawable.svg_icon_map_orientation_front_left,
                steering?.svg_icon_map_front_left,
                if (nextRoadName == curRoadName)
                    context.getString(R.string.map_front_left_straight)
                else {
                    context.getString(R.string.map_front_left, nextRoadName)
                }
            )

            5 -> Triple(
                R.drawable.svg_icon_map_orientation_front_right,
                steering?.svg_icon_map_front_right,
                if (nextRoadName == curRoadName)
                    context.getString(R.string.map_front_right_straight)
                else
                    context.getString(R.string.map_front_right, nextRoadName)
            )

            6 -> Triple(
                R.drawable.svg_icon_map_orientation_back_left,
                steering?.svg_icon_map_back_left,
                context.getString(R.string.map_back_left, nextRoadName)
            )

            7 -> Triple(
                R.drawable.svg_icon_map_orientation_back_right,
                steering?.svg_icon_map_back_right,
                context.getString(R.string.map_back_right, nextRoadName)
            )

            8 -> Triple(
                R.drawable.svg_icon_map_orientation_turn_around,
                steering?.svg_icon_map_turn_around,
                context.getString(R.string.map_turn_around)
            )

            9 -> Triple(
                R.drawable.svg_icon_map_orientation_straight,
                steering?.svg_icon_map_straight,
                if (nextRoadName == curRoadName)
                    context.getString(R.string.map_straight_straight)
                else
                    context.getString(R.string.map_straight, nextRoadName)
            )

            11 -> Triple(
                R.drawable.svg_icon_map_orientation_roung_in,
                steering?.svg_icon_map_roung_in,
                context.getString(R.string.map_roung_in)
            )

            12 -> Triple(
                R.drawable.svg_icon_map_orientation_roung_out,
                steering?.svg_icon_map_roung_out,
                context.getString(R.string.map_roung_out)
            )

            16 -> Triple(
                R.drawable.svg_icon_map_orientation_tunnel,
                steering?.svg_icon_map_tunnel,
                context.getString(R.string.map_roung_tunnel)
            )

            20 -> Triple(
                R.drawable.svg_icon_map_orientation_anterograde,
                steering?.svg_icon_map_anterograde,
                if (nextRoadName == curRoadName)
                    context.getString(R.string.map_straight_straight)
                else
                    context.getString(R.string.map_straight, nextRoadName)
            )

            else -> Triple(0, "", "")
        }
    }

    /**
     * MapElementObserver uses this method for both navigation layouts. It returns the live2d
     * drawables from the launcher's R, with the same code-to-steering mapping as
     * getOrientationIcon.
     */
    @JvmStatic
    fun getLive2dOrientationIcon(
        context: Context,
        aMapBean: AMapBean,
        steering: Steering?
    ): Triple<Int, String?, String> {
        val nextRoadName = aMapBean.nextRoadName
        val curRoadName = aMapBean.curRoadName
        // Codes absent from this when, such as 0, 1, 10 or any above 20, fall to the else triple,
        // and its 0 id tells the caller to keep its current arrow.
        return when (aMapBean.icon) {
            2 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_turn_left_live2d,
                steering?.svg_icon_map_turn_left,
                context.getString(R.string.map_turn_left, nextRoadName)
            )

            3 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_turn_right_live2d,
                steering?.svg_icon_map_turn_right,
                context.getString(com.drarotia.launcher.R.string.map_turn_right, nextRoadName)
            )

            4 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_front_left_live2d,
                steering?.svg_icon_map_front_left,
                if (nextRoadName == curRoadName)
                    context.getString(com.drarotia.launcher.R.string.map_front_left_straight)
                else {
                    context.getString(com.drarotia.launcher.R.string.map_front_left, nextRoadName)
                }
            )

            5 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_front_right_live2d,
                steering?.svg_icon_map_front_right,
                if (nextRoadName == curRoadName)
                    context.getString(com.drarotia.launcher.R.string.map_front_right_straight)
                else
                    context.getString(com.drarotia.launcher.R.string.map_front_right, nextRoadName)
            )

            6 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_back_left_live2d,
                steering?.svg_icon_map_back_left,
                context.getString(com.drarotia.launcher.R.string.map_back_left, nextRoadName)
            )

            7 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_back_right_live2d,
                steering?.svg_icon_map_back_right,
                context.getString(com.drarotia.launcher.R.string.map_back_right, nextRoadName)
            )

            8 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_turn_around_live2d,
                steering?.svg_icon_map_turn_around,
                context.getString(com.drarotia.launcher.R.string.map_turn_around)
            )

            9 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_straight_live2d,
                steering?.svg_icon_map_straight,
                if (nextRoadName == curRoadName)
                    context.getString(com.drarotia.launcher.R.string.map_straight_straight)
                else
                    context.getString(com.drarotia.launcher.R.string.map_straight, nextRoadName)
            )

            11 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_roung_in_live2d,
                steering?.svg_icon_map_roung_in,
                context.getString(com.drarotia.launcher.R.string.map_roung_in)
            )

            12 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_roung_out_live2d,
                steering?.svg_icon_map_roung_out,
                context.getString(com.drarotia.launcher.R.string.map_roung_out)
            )

            16 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_tunnel_live2d,
                steering?.svg_icon_map_tunnel,
                context.getString(com.drarotia.launcher.R.string.map_roung_tunnel)
            )

            // Code 20 shares the straight-ahead texts with code 9 but has its own drawable and
            // steering path.
            20 -> Triple(
                com.drarotia.launcher.R.drawable.svg_icon_map_anterograde_live2d,
                steering?.svg_icon_map_anterograde,
                if (nextRoadName == curRoadName)
                    context.getString(com.drarotia.launcher.R.string.map_straight_straight)
                else
                    context.getString(com.drarotia.launcher.R.string.map_straight, nextRoadName)
            )

            else -> Triple(0, "", "")
        }
    }

    /**
     * Returns only the number: in metres below 1000 and in kilometres from 1000 up.
     */
    @JvmStatic
    fun formatDistance(value: Int): String {
        // Zero and negative distances both show "0".
        return if (value <= 0) {
            "0"
        } else {
            // For example, 850 stays "850".
            if (value < 1000) {
                value.toString()
            } else {
                // Whole kilometres drop the decimal, so 3000 gives "3", while 1500 goes through
                // NumberUtils.format with one decimal and gives "1.5".
                if (value % 1000 == 0) {
                    "${value / 1000}"
                } else {
                    "${NumberUtils.format(value / 1000.0f, 1)}"
                }
            }
        }
    }

    /**
     * Uses the same 1000 boundary as formatDistance, so 999 pairs "999" with "m" and 1000 pairs
     * "1" with "km".
     */
    @JvmStatic
    fun getDistanceUnit(value: Int): String {
        // Any value below 1000, zero and negative ones included, gets "m", which matches the "0"
        // that formatDistance returns for them.
        return if (value < 1000) "m" else "km"
    }

}
