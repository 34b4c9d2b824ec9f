/*
 * Holds three in-memory bar switches that default to true, while the date-time bar switch reads
 * and writes SPUtils storage on every access.
 */
package com.drarotia.launcher.base.tools

import com.blankj.utilcode.util.SPUtils

object BudingUISwitch {
    var statusBarEnabled = true
    var navigationBarEnabled = true
    var fullScreenEnabled = true
    var dateTimeBarEnabled: Boolean
        get() = SPUtils.getInstance().getBoolean("switch_buding_date_time_bar", true)
        set(value) {
            SPUtils.getInstance().put("switch_buding_date_time_bar", value)
        }
}
