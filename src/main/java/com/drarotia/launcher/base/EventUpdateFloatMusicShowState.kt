package com.drarotia.launcher.base

/**
 * 音乐悬浮窗显隐信息更改
 *
 */
class EventUpdateFloatMusicShowState
