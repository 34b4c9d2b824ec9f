package com.drarotia.launcher.base

/**
 * 当音乐开始播放的时候
 *
 */
class EventChangeFloatMusicOnResume
