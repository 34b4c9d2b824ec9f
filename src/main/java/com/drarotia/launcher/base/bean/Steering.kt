package com.drarotia.launcher.base.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 描述：地图导航方位
 */
@Keep
@Parcelize
data class Steering(
    val svg_icon_map_anterograde: String?,
    val svg_icon_map_back_left: String?,
    val svg_icon_map_back_right: String?,
    val svg_icon_map_front_left: String?,
    val svg_icon_map_front_right: String?,
    val svg_icon_map_roung_in: String?,
    val svg_icon_map_roung_out: String?,
    val svg_icon_map_straight: String?,
    val svg_icon_map_tunnel: String?,
    val svg_icon_map_turn_around: String?,
    val svg_icon_map_turn_left: String?,
    val svg_icon_map_turn_right: String?
) : Parcelable
