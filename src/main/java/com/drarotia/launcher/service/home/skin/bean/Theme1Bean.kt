package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

/**
 * title: 皮肤1数据bean
 * package: com.drarotia.launcher.service.home.skin.bean
 */
@Keep
data class Theme1Bean(
    val portBean: Theme1PortBean?,
    val landBean: Theme1LandBean?,
)
