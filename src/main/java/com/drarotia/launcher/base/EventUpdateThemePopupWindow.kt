package com.drarotia.launcher.base

/**
 * 更新主题页面我的弹窗数据
 *
 */
class EventUpdateThemePopupWindow
