package com.drarotia.launcher.base

/**
 * 蓝牙音乐播放状态切换
 *
 */
class EventBluetoothMediaControlPlay(
    /**
     * 当前播放状态
     */
    val controlCode: Int
)
