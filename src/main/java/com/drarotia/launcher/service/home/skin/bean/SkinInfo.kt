package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * title: 皮肤数据
 * package: com.drarotia.launcher.service.home.skin.bean
 */
@Keep
data class SkinInfo(
    val skin: String,
    val theme: String,
    val orientation: String
)
