package com.drarotia.launcher.shell.constants

/** 广播常量 */
object BroadcastActions {

    /** 门锁状态改变 */
    const val DOOR_LOCK_STATUS_CHANGED = "com.car.byd.DOOR_LOCK_STATUS_CHANGED"
    /** 车门状态改变 */
    const val DOOR_STATUS_CHANGED = "com.car.byd.DOOR_STATUS_CHANGED"
    /** 自动档状态改变 */
    const val AUTO_GEARBOX_STATE_CHANGED = "com.car.byd.GEARBOX_AUTO_STATE_CHANGED"
    /** 手动档状态改变 */
    const val MANUAL_GEARBOX_STATE_CHANGED = "com.car.byd.GEARBOX_MANUAL_STATE_CHANGED"
    /** 保养提醒 */
    const val MAINTENANCE_INFO_CHANGED = "com.car.byd.MAINTENANCE_INFO_CHANGED"
    /** 副驾驶状态改变 */
    const val PASSENGER_STATUS_CHANGED = "com.car.byd.PASSENGER_STATUS_CHANGED"
    /** 安全带状态改变 */
    const val SAFETY_BELT_STATUS_CHANGED = "com.car.byd.SAFETY_BELT_STATUS_CHANGED"
    /** 车窗状态改变 */
    const val WINDOW_STATUS_CHANGED = "com.car.byd.WINDOW_STATUS_CHANGED"
    /** PM2.5检测状态改变 */
    const val PM2P5_CHECK_STATE_CHANGED = "com.car.byd.PM2P5_CHECK_STATE_CHANGED"
    /** PM2.5等级改变 */
    const val PM2P5_LEVEL_CHANGED = "com.car.byd.PM2P5_LEVEL_CHANGED"
    /** PM2.5在线状态改变 */
    const val PM2P5_ONLINE_STATE_CHANGED = "com.car.byd.PM2P5_ONLINE_STATE_CHANGED"
    /** PM2.5值改变 */
    const val PM2P5_VALUE_CHANGED = "com.car.byd.PM2P5_VALUE_CHANGED"
    /** 360工作状态改变 */
    const val PANORAMA_WORK_STATE_CHANGED = "com.car.byd.PANO_WORK_STATE_CHANGED"
    /** 360输出状态改变 */
    const val PANORAMA_OUTPUT_STATE_CHANGED = "com.car.byd.PAN_OUTPUT_STATE_CHANGED"
    /** 360在线状态改变 */
    const val PANORAMA_ONLINE_STATE_CHANGED = "com.car.byd.PANORAMA_ONLINE_STATE_CHANGED"
    /** 360信号输出状态改变 */
    const val PAN_OUTPUT_SIGNAL_CHANGED = "com.car.byd.PAN_OUTPUT_SIGNAL_CHANGED"

}
