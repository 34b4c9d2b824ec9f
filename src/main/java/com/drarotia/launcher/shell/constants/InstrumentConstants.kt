package com.drarotia.launcher.shell.constants

/** 仪表盘常量 */
object InstrumentConstants {

    /** 修改的类型 */
    object TypeName {
        /** 保养时间 */
        const val MAINTENANCE_TIME = 0x01
        /** 保养里程 */
        const val MAINTENANCE_MILEAGE = 0x02
    }

}
