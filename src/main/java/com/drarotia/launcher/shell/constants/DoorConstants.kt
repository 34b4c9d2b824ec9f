package com.drarotia.launcher.shell.constants

/** 车门常量 */
object DoorConstants {

    /** 车门位置 */
    object DoorArea {
        /** 左前门*/
        const val BODYWORK_CMD_DOOR_LEFT_FRONT = 0x01
        /** 右前门*/
        const val BODYWORK_CMD_DOOR_RIGHT_FRONT = 0x02
        /** 左后门*/
        const val BODYWORK_CMD_DOOR_LEFT_REAR = 0x03
        /** 右后门*/
        const val BODYWORK_CMD_DOOR_RIGHT_REAR = 0x04
    }

    /** 车门状态 */
    object DoorStatus {
        /** 门关闭 */
        const val BODYWORK_STATE_CLOSED = 0

        /** 门打开 */
        const val BODYWORK_STATE_OPEN = 1

        /** 未识别 */
        const val BODYWORK_STATE_UNDEFINED = 0xff

        /** 无效值 */
        const val BODYWORK_COMMAND_INVALID_VALUE = -0x7ffffc15
    }

}
