package com.drarotia.launcher.base

/**
 * 回到桌面
 *
 */
class EventBackHome
