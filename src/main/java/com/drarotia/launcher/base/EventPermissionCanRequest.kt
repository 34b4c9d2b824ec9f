package com.drarotia.launcher.base

/**
 * 可以请求权限时的事件
 *
 */
class EventPermissionCanRequest
