package com.drarotia.launcher.base

/**
 * 添加轻应用的事件
 *
 */
class EventAddLightApp
