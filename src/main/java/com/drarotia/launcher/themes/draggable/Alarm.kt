package com.drarotia.launcher.themes.draggable

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Called when an Alarm fires.
 */
interface OnAlarmListener {
    fun onAlarm(alarm: Alarm) {}
}

/**
 * A one-shot timer on the main thread. The caller sets alarmTriggerTime and posts the alarm; when
 * it runs at or after that time it clears pending and calls the listener, otherwise it posts itself
 * again for the remaining time.
 */
class Alarm : Runnable {
    var alarmTriggerTime = 0L
    var waitingForCallback = false
    var pending = false
    var alarmListener: OnAlarmListener? = null
    val handler = Handler(Looper.getMainLooper())

    override fun run() {
        waitingForCallback = false
        if (alarmTriggerTime != 0L) {
            val currentTime = SystemClock.uptimeMillis()
            if (alarmTriggerTime > currentTime) {
                handler.postDelayed(this, Math.max(0, alarmTriggerTime - currentTime))
                waitingForCallback = true
            } else {
                pending = false
                alarmListener?.onAlarm(this)
            }
        }
    }
}
