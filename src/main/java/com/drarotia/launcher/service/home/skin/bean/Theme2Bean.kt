/*
 * Pairs portrait and landscape theme settings; either may be null, so check before use.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class Theme2Bean(
    // 竖屏配置
    val portBean: Theme2PortBean?,
    // 横屏配置
    val landBean: Theme2LandBean?
)
