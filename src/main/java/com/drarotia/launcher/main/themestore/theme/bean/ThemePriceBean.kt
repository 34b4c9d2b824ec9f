/*
 * Holds one immutable pricing entry; @Keep stops code shrinking from removing or renaming it.
 */
package com.drarotia.launcher.main.themestore.theme.bean

import androidx.annotation.Keep

@Keep
data class ThemePriceBean(
    val type: Int,
    val originPrice: String, // 原价
    val discountPrice: String, // 当前优惠价
    val discount: String, // 折扣
    val time: String, // 有效期
)
