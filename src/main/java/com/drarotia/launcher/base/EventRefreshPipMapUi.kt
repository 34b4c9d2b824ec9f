package com.drarotia.launcher.base

/**
 * 主动刷新地图画中画
 *
 */
class EventRefreshPipMapUi
