/*
 * A Runnable whose run throws NullPointerException on every call.
 */
package com.drarotia.launcher.utils

class RepeatingTaskHandlerStartRunnable : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
