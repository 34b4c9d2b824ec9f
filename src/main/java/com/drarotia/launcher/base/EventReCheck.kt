package com.drarotia.launcher.base

/**
 * 重新检查的事件
 *
 */
class EventReCheck
