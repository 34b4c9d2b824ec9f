package com.drarotia.launcher.base

/**
 * 尝试获取位置信息
 *
 */
class EventTryRequestLocation
