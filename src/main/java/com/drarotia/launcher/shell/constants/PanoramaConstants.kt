package com.drarotia.launcher.shell.constants

/** 360常量 */
object PanoramaConstants {

    /** 360工作状态 */
    object PanoramaWorkState {
        /** 360工作关闭 */
        const val PANORAMA_WORK_OFF = 0
        /** 360工作开启 */
        const val PANORAMA_WORK_ON = 1
    }

    /** 360输出状态 */
    object PanoramaOutputState {
        /** OFF */
        const val PANORAMA_OUTPUT_OFF = 1
        /** 1分屏前视(带360) */
        const val PANORAMA_OUTPUT_FRONT = 2
        /** 1分屏后视(带360) */
        const val PANORAMA_OUTPUT_REAR = 3
        /** 1分屏左视(带360) */
        const val PANORAMA_OUTPUT_LEFT = 4
        /** 1分屏右视(带360) */
        const val PANORAMA_OUTPUT_RIGHT = 5
        /** 带360编码（前后左右分屏可通过右下角按键配置切换） */
        const val PANORAMA_OUTPUT_COMP = 6
        /** 匹配输出（注意：需要根据档位切换，档位未被确定时视为无效！） */
        const val PANORAMA_OUTPUT_MATCHING = 7
        /** 1分屏左前视(带360) */
        const val PANORAMA_OUTPUT_FRONT_LEFT = 8
        /** 1分屏右前视(带360) */
        const val PANORAMA_OUTPUT_FRONT_RIGHT = 9
        /** 1分屏左后视(带360) */
        const val PANORAMA_OUTPUT_REAR_LEFT = 10
        /** 1分屏右后视(带360) */
        const val PANORAMA_OUTPUT_REAR_RIGHT = 11
    }

    /** 360输出信号 */
    object PanoramaOutputSignal {
        /** CVBS */
        const val PANORAMA_OUTPUT_SIGNAL_CVBS = 0
        /** LVDS */
        const val PANORAMA_OUTPUT_SIGNAL_LVDS = 1
    }

    /** 360在线状态 */
    object PanoramaOnlineState {
        /** 全景不在线 */
        const val PANORAMA_OFFLINE = 0xff
        /** 全景在线 */
        const val PANORAMA_ONLINE = 1
        /** RF全景在线 */
        const val PANORAMA_RF_REVERSE = 2
        /** 普通全景在线 */
        const val PANORAMA_REVERSE = 3
    }
}
