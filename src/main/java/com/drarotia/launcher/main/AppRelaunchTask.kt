/*
 * Runnable that, for task types 0 through 6, relaunches the app only while a top activity exists,
 * and for any other type jumps to the main activity. Separately, launch starts the app of one
 * launch-plan entry and does not depend on the task type.
 */
package com.drarotia.launcher.main

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.utils.Utils

/**
 * 应用重新启动任务
 */
class AppRelaunchTask(private val taskType: Int) : Runnable {
    /**
     * All seven cases from 0 to 6 run the same relaunch, so only a value outside that range
     * reaches the jump to the main activity.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    // The true argument asks the library to also kill the current process after
                    // restarting.
                    AppUtils.relaunchApp(true)
                }
            }

            1 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            2 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            3 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            4 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            5 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            6 -> {
                // 重启应用
                if (ActivityUtils.getTopActivity() != null) {
                    AppUtils.relaunchApp(true)
                }
            }

            else -> {
                // 跳转到主 Activity
                Utils.jumpToMainActivity()
            }
        }
    }

    /**
     * 开机启动计划：启动该条目的应用
     */
    fun launch(bean: LaunchAppBean) {
        // Uses only the entry's package name; taskType plays no part here.
        AppUtils.launchApp(bean.pkgName)
    }
}
