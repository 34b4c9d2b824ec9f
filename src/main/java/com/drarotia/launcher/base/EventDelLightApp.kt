package com.drarotia.launcher.base

/**
 * 桌面删除轻应用的事件
 *
 */
class EventDelLightApp
