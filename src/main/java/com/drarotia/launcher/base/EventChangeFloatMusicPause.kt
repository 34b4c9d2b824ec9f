package com.drarotia.launcher.base

/**
 * 当音乐停止播放的时候
 *
 */
class EventChangeFloatMusicPause
