package com.drarotia.launcher.base

/**
 * 窗口焦点发生变化的事件
 *
 */
class EventWindowFocusChange
