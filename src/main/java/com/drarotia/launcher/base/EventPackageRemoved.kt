package com.drarotia.launcher.base

/**
 * 某个应用移除了之后的事件
 */
class EventPackageRemoved(val pkg: String)
