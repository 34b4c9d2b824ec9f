package com.drarotia.launcher.base

/**
 * 更新车辆的档位
 */
class EventUpdateCarServiceGear
