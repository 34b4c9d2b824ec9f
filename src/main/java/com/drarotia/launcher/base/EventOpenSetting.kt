package com.drarotia.launcher.base

/**
 * 打开设置的事件
 *
 */
class EventOpenSetting
