/*
 * Throttles calls by one shared timestamp: a call made 1 to time-1 ms after the last accepted call
 * returns true.
 */
package com.drarotia.launcher.base.tools

import android.os.SystemClock

private var lastCallTime = 0L

fun isThrottled(time: Long): Boolean {
    val currentTime = SystemClock.elapsedRealtime()
    val diff = currentTime - lastCallTime
    // A diff of 0 is accepted and resets the timestamp; with time 500 and a last call at 1000, a
    // call at 1300 is throttled and one at 1600 is accepted.
    return if (diff in 1 until time) {
        true
    } else {
        lastCallTime = currentTime
        false
    }
}
