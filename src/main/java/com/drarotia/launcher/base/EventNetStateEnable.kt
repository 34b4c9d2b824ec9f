package com.drarotia.launcher.base

/**
 * 联网状态发生变化
 *
 */
class EventNetStateEnable
