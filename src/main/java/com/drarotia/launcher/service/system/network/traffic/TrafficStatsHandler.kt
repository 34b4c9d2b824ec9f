/*
 * Runs traffic sampling on the looper it is given. Each MSG_SPEED_WATCHER_SET message takes a
 * sample and posts itself again after 3000 ms, so the loop runs until that message is removed.
 * MSG_SPEED_REFER takes a single sample.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.os.Handler
import android.os.Looper
import android.os.Message

class TrafficStatsHandler(private val manager: TrafficStatsManager, looper: Looper) : Handler(looper) {
    companion object {
        // 每次采集计算，并排队下次采集
        const val MSG_SPEED_WATCHER_SET = 10
        const val MSG_SPEED_REFER = MSG_SPEED_WATCHER_SET + 3
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_SPEED_WATCHER_SET -> {
                // The divisor of 3 matches the 3000 ms repost delay, so the speed is in bytes per
                // second.
                manager.referTraffic(3)
                sendEmptyMessageDelayed(MSG_SPEED_WATCHER_SET, 3000L)
            }
            MSG_SPEED_REFER -> {
                manager.referTraffic(1)
            }
        }
    }
}
