package com.drarotia.launcher.base

/**
 * 更新天气显隐的事件
 *
 */
class EventUpdateWeatherShow(
    val showing: Boolean
)
