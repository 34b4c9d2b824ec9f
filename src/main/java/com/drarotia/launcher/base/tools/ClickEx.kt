package com.drarotia.launcher.base.tools

import android.os.SystemClock
import android.view.View

private const val FAST_CLICK_INTERVAL = 500L

private var lastClickTime = 0L

/**
 * True when the previous accepted click was less than [interval] ms ago; the caller then drops
 * this one. An accepted click restarts the window. One window is shared by every caller.
 */
fun isFastClick(interval: Long = FAST_CLICK_INTERVAL): Boolean {
    val currentTime = SystemClock.elapsedRealtime()
    if (currentTime - lastClickTime in 0 until interval && lastClickTime != 0L) {
        return true
    }
    lastClickTime = currentTime
    return false
}

/**
 * Click listener that drops repeats inside [interval] ms (see [isFastClick]).
 */
fun View.click(interval: Long = FAST_CLICK_INTERVAL, block: (View) -> Unit) {
    setOnClickListener {
        if (isFastClick(interval)) return@setOnClickListener
        block(it)
    }
}

/**
 * Long-click listener; the long press is always consumed.
 */
fun View.longClick(block: (View) -> Unit) {
    setOnLongClickListener {
        block(it)
        true
    }
}
