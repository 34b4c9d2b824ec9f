package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * title: 皮肤试用
 * package: com.drarotia.launcher.service.home.skin.bean
 */
@Keep
data class SkinTryUseInfo(
    val themeGoodsId: Int,
    val screenType: Int,
    val layoutName: String,
    val portId: Int,
    val landId: Int,
    val startTimestamp: Long,
    val trialDuration: Long
)
