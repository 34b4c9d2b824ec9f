/*
 * Logs that the timer fired, then broadcasts the SUN_RISE_STATE_CHANGE tag over BusUtils from a
 * coroutine launched in CommonScope.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import java.util.TimerTask

class SunriseTimerTask : TimerTask() {
    override fun run() {
        LogUtils.i("日出时间到了")
        // The post is launched in CommonScope's coroutine rather than run directly on the timer
        // thread.
        CommonScope.scope().launch {
            BusUtils.post("SUN_RISE_STATE_CHANGE")
        }
    }
}
