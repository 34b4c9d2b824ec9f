package com.drarotia.launcher.base

/**
 * 打开第三方app悬浮窗的事件
 *
 */
class EventOpenThirdAppFloatWindow
