package com.drarotia.launcher.base

/**
 * 音乐页面是否处于播放状态
 *
 */
class EventMediaControlPause(
    /**
     * 当前播放状态
     */
    val controlCode: Int
)
