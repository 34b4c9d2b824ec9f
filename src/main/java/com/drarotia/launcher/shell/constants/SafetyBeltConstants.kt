package com.drarotia.launcher.shell.constants

/** 安全带常量 */
object SafetyBeltConstants {

    /** 安全带位置 */
    object SafetyBeltArea {
        /** 主驾驶 */
        const val SAFETY_BELT_AREA_MAIN = 1
        /** 副驾驶 */
        const val SAFETY_BELT_AREA_DEPUTY = 2
        /** 二排左座 */
        const val SAFETY_BELT_AREA_SECOND_ROW_SEAT_LEFT = 3
        /** 二排右座 */
        const val SAFETY_BELT_AREA_SECOND_ROW_SEAT_RIGHT = 4
        /** 二排中座（小座） */
        const val SAFETY_BELT_AREA_SECOND_ROW_SEAT_MID = 5
    }

    /** 安全带状态 */
    object SafetyBeltStatus {
        /** 非系上 */
        const val SAFETY_BELT_STATE_UNLOCK = 0
        /** 系上 */
        const val SAFETY_BELT_STATE_LOCK = 1
        /** 无此传感器或还没得到此值 */
        const val SAFETY_BELT_STATE_INVALID = 2
    }

    /** 座舱状态 */
    object PassengerStatus {
        /** 没人上此座椅 */
        const val SAFETY_BELT_PASSENGER_STATE_NOBODY = 0
        /** 此座椅有人 */
        const val SAFETY_BELT_PASSENGER_STATE_SOMEBODY = 1
        /** 无此传感器或还没得到此值 */
        const val SAFETY_BELT_PASSENGER_STATE_INVALID = 2
    }

    /** 座舱位置 */
    object PassengerArea {
        /** 副驾驶 */
        const val SAFETY_BELT_PASSENGER_DEPUTY = 1
        /** 二排左座 */
        const val SAFETY_BELT_PASSENGER_SECOND_ROW_SEAT_LEFT = 2
        /** 二排右座 */
        const val SAFETY_BELT_PASSENGER_SECOND_ROW_SEAT_RIGHT = 3
        /** 二排中座（小座） */
        const val SAFETY_BELT_PASSENGER_SECOND_ROW_SEAT_MID = 4
    }

}
