package com.drarotia.launcher.base

/**
 * 更新试用图标状态
 *
 */
class EventUpdateSkinTryUseState
