/*
 * Drops clicks that arrive too soon after the last accepted click, using the monotonic
 * elapsed-realtime clock. The View extension wraps a lambda in such a listener and installs it.
 */
package com.drarotia.launcher.main.themestore.v2

import android.os.SystemClock
import android.view.View

abstract class DebouncedOnClickListener(
    private val intervalMillis: Long = 1000L
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    
    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // The check is strict, so with the default 1000 ms a click exactly 1000 ms later is still
        // dropped; the timestamp updates even when v is null.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            v?.let { onDebouncedClick(it) }
        }
    }
    
    abstract fun onDebouncedClick(v: View)

    companion object
}

fun View.setDebouncedOnClickListener(
    intervalMillis: Long = 1000L,
    onDebouncedClick: (View) -> Unit
) {
    val debouncedOnClickListener = object : DebouncedOnClickListener(intervalMillis) {
        override fun onDebouncedClick(v: View) {
            onDebouncedClick.invoke(v)
        }
    }
    setOnClickListener(debouncedOnClickListener)
}
