/*
 * Steps a shared position by 500 every 500 ms. E.g. 0 of 1200 draws 0, 500 and 1000.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 遍历进度条坐标
 */
internal suspend fun NetEaseCloudMusic3x4x02Element.runProgressLoop(
    position: Ref.LongRef,
    totalPlayTime: Long
) {
    while (position.element < totalPlayTime) {
        binding.o.setProgress(position.element.toInt())
        position.element += 500
        delay(500)
    }
}
