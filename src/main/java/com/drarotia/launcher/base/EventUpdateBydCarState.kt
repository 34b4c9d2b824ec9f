package com.drarotia.launcher.base

/**
 * 更新车辆状态
 *
 */
class EventUpdateBydCarState
