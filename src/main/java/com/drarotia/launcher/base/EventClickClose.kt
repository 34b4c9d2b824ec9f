package com.drarotia.launcher.base

/**
 * 点击关闭的事件
 *
 */
class EventClickClose
