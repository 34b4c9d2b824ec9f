/*
 * Keeps a running text log of permission results, adding one timestamped line per call, which
 * AppLogService later saves to the permission file.
 */
package com.drarotia.launcher.service.system.log

import com.blankj.utilcode.util.TimeUtils

class LPermissionInfo : IAppLogInfo {
    lateinit var log: StringBuffer

    /**
     * log must be assigned first or the first append throws. Codes 16 to 20 each append their
     * label, and any other code adds no label before the result words.
     */
    fun recordPermission(permissionType: Int, actionType: Boolean) {
        log.append(TimeUtils.getNowString() + " ")
        // permission type codes
        when (permissionType) {
            19 -> {
                log.append("系统悬浮窗")
            }

            17 -> {
                log.append("通知")
            }

            18 -> {
                log.append("自启动")
            }

            20 -> {
                log.append("文件读取")
            }

            16 -> {
                log.append("定位")

            }
        }
        // A true actionType appends the success word and false appends the failure word, and each
        // line ends with a newline.
        log.append("权限授权").append(if (actionType) "成功" else "失败").append("\n")
    }
}
