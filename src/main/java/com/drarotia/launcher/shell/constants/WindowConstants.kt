package com.drarotia.launcher.shell.constants

/** 车窗常量 */
object WindowConstants {

    /** 车窗位置 */
    object WindowArea {
        /** 左前窗 */
        const val LEFT_FRONT_WINDOW = 0x01
        /** 右前窗 */
        const val RIGHT_FRONT_WINDOW = 0x02
        /** 左后窗 */
        const val LEFT_REAR_WINDOW = 0x03
        /** 右后窗 */
        const val RIGHT_REAR_WINDOW = 0x04
        /** 天窗 */
        const val BODYWORK_CMD_MOON_ROOF = 0x05
        /** 遮阳帘 */
        const val BODYWORK_CMD_SUNSHADE_PANEL = 0x06
    }

    /** 车窗状态 */
    object WindowStatus {
        /** 窗关闭 */
        const val BODYWORK_STATE_CLOSE = 0
        /** 窗打开 */
        const val BODYWORK_STATE_OPEN = 1
        /** 未识别 */
        const val BODYWORK_STATE_UNDEFINED = 0xff

        /** 无效值 */
        const val BODYWORK_STATE_INVALID_VALUE = -0x7ffffc15
    }

}
