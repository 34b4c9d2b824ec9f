package com.drarotia.launcher.base

/**
 * 某个包添加完成的事件
 *
 */
class EventPackageAdded(val pkg: String)
