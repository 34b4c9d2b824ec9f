package com.drarotia.launcher.base

/**
 * 更新车辆的速度
 */
class EventUpdateCarServiceSpeed
