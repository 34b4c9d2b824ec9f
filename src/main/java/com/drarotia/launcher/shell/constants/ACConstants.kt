package com.drarotia.launcher.shell.constants

/** 空调常量 */
object ACConstants {

    /** 空气循环模式状态 */
    object ACCycleMode {
        /** 外循环 */
        const val AC_CYCLEMODE_OUTLOOP = 0
        /** 内循环 */
        const val AC_CYCLEMODE_INLOOP = 1
    }

}
