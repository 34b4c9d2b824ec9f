/*
 * Maps a navigation bean's icon code to a full drawable id, a mini drawable id and a localized
 * turn sentence, returned together as a Triple. Codes 2, 3, 6 and 7, and codes 4, 5, 9 and 20 when
 * the road names differ, insert nextRoadName into the string resource. Codes 8, 11, 12 and 16 use
 * fixed strings.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.ex

import android.content.Context
import com.drarotia.launcher.R
import com.drarotia.launcher.map.AMapBean

fun AMapBean.getTurnInfo(
    context: Context
): Triple<Int, Int, String> {
    // These defaults are what the result keeps for any icon code without a branch, such as 1 or
    // 10, giving Triple(0, 0, ""): resource id 0 for both drawables and an empty description.
    var type = 0
    var minType = 0
    var turnDesc = ""
    val name = nextRoadName
    val curName = curRoadName
    when (icon) {
        2 -> {
            type = R.drawable.icon_map_turn_left
            minType = R.drawable.icon_map_turn_left_mini
            turnDesc = context.getString(R.string.map_turn_left, name)
        }

        3 -> {
            type = R.drawable.icon_map_turn_right
            minType = R.drawable.icon_map_turn_right_mini
            turnDesc = context.getString(R.string.map_turn_right, name)
        }

        4 -> {
            type = R.drawable.icon_map_front_left
            minType = R.drawable.icon_map_front_left_mini
            // When the next road name equals the current one, the wording drops the road name. For
            // example, two equal names select map_front_left_straight, which takes no format
            // argument.
            turnDesc = if (name == curName) {
                context.getString(R.string.map_front_left_straight)
            } else {
                context.getString(R.string.map_front_left, name)
            }
        }

        5 -> {
            type = R.drawable.icon_map_front_right
            minType = R.drawable.icon_map_front_right_mini
            turnDesc = if (name == curName) {
                context.getString(R.string.map_front_right_straight)
            } else {
                context.getString(R.string.map_front_right, name)
            }
        }

        6 -> {
            type = R.drawable.icon_map_back_left
            minType = R.drawable.icon_map_back_left_mini
            turnDesc = context.getString(R.string.map_back_left, name)
        }

        7 -> {
            type = R.drawable.icon_map_back_right
            minType = R.drawable.icon_map_back_right_mini
            turnDesc = context.getString(R.string.map_back_right, name)
        }

        8 -> {
            type = R.drawable.icon_map_turn_around
            minType = R.drawable.icon_map_turn_around_mini
            turnDesc = context.getString(R.string.map_turn_around)
        }

        9 -> {
            type = R.drawable.icon_map_straight
            minType = R.drawable.icon_map_straight_mini
            if (name == curName) {
                turnDesc = context.getString(R.string.map_straight_straight)
            } else {
                turnDesc = context.getString(R.string.map_straight, name)
            }
        }

        // A when matches by value, so listing 16 before 11 and 12 does not change which branch
        // runs.
        16 -> {
            type = R.drawable.icon_map_tunnel
            minType = R.drawable.icon_map_tunnel_mini
            turnDesc = context.getString(R.string.map_roung_tunnel)
        }

        11 -> {
            type = R.drawable.icon_map_roung_in
            minType = R.drawable.icon_map_roung_in_mini
            turnDesc = context.getString(R.string.map_roung_in)
        }

        12 -> {
            type = R.drawable.icon_map_roung_out
            minType = R.drawable.icon_map_roung_out_mini
            turnDesc = context.getString(R.string.map_roung_out)
        }

        // Code 20 builds the same sentences as code 9 and differs only in the drawables it picks.
        20 -> {
            type = R.drawable.icon_map_anterograde
            minType = R.drawable.icon_map_anterograde_mini
            turnDesc = if (name == curName) {
                context.getString(R.string.map_straight_straight)
            } else {
                context.getString(R.string.map_straight, name)
            }
        }
    }
    return Triple(first = type, second = minType, third = turnDesc)
}
