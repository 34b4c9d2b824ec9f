package com.drarotia.launcher.shell.constants

/** PM2.5常量 */
object PM2P5Constants {

    /** PM2.5检测状态 */
    object PM2P5CheckState {
        /** PM2.5检测关闭 */
        const val PM2P5_STATE_OFF = 0
        /** PM2.5检测开启 */
        const val PM2P5_STATE_ON = 1
    }

    /** PM2.5等级 */
    object PM2P5Level {
        /** 无效等级 */
        const val PM2P5_LEVEL_INVALID = 0
        /** 优 */
        const val PM2P5_LEVEL_EXCELLENT = 1
        /** 良 */
        const val PM2P5_LEVEL_GOOD = 2
        /** 低等 */
        const val PM2P5_LEVEL_LOW_GRADE = 3
        /** 中等 */
        const val PM2P5_LEVEL_MIDDLE = 4
        /** 重度 */
        const val PM2P5_LEVEL_HEAVY = 5
        /** 严重 */
        const val PM2P5_LEVEL_SERIOUS = 6
    }

    /** PM2.5在线状态 */
    object PM2P5OnlineState {
        /** PM2.5不在线 */
        const val PM2P5_ONLINE_STATE_NULL = 0
        /** PM2.5在线 */
        const val PM2P5_ONLINE_STATE_ON = 1
    }

}
