package com.drarotia.launcher.base

/**
 * 更新我的中的壁纸
 *
 */
class EventUpdateWallPaperMine
