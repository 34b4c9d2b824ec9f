/*
 * Carries twelve nullable strings, one per steering maneuver, each named after an SVG map icon, in
 * a Parcelable record. No parameter has a default, so every one must be passed, though any may be
 * null.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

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
