package com.drarotia.launcher.shell.constants

/** 门锁常量 */
object DoorLockConstants {

    /** 门锁位置 */
    object DoorLockArea {
        /** 左前门 */
        const val DOOR_LOCK_AREA_LEFT_FRONT = 1
        /** 左后门 */
        const val DOOR_LOCK_AREA_LEFT_REAR = 2
        /** 右前门 */
        const val DOOR_LOCK_AREA_RIGHT_FRONT = 3
        /** 右后门 */
        const val DOOR_LOCK_AREA_RIGHT_REAR = 4
        /** 后部区域 */
        const val DOOR_LOCK_AREA_BACK = 5
        /** 左侧童锁 */
        const val DOOR_LOCK_AREA_CHILD_LOCK_LEFT = 6
        /** 右侧童锁 */
        const val DOOR_LOCK_AREA_CHILD_LOCK_RIGHT = 7
    }

    /** 门锁状态 */
    object DoorLockStatus {
        /** 锁定状态无效 */
        const val DOOR_LOCK_STATE_INVALID = 0
        /** 解锁 */
        const val DOOR_LOCK_STATE_UNLOCK = 1
        /** 锁定 */
        const val DOOR_LOCK_STATE_LOCK = 2
    }

}
