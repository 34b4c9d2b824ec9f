/*
 * Wraps the platform bodywork listener around a delegate and passes door and window state changes
 * through with their area and state values unchanged.
 */
package com.drarotia.launcher.shell

import android.hardware.bydauto.bodywork.AbsBYDAutoBodyworkListener
import android.os.Handler
import android.os.Looper

class BYDAutoBodyworkListenerImpl(private val delegate: BydAutoBodyworkListener) :
    AbsBYDAutoBodyworkListener() {
    private val handler: Handler =
        Handler(Looper.getMainLooper()) // callbacks are forwarded to the delegate on the main thread

    override fun onDoorStateChanged(area: Int, state: Int) {
        handler.post { delegate.onDoorStateChanged(area, state) }
    }


    override fun onWindowStateChanged(area: Int, state: Int) {
        handler.post { delegate.onWindowStateChanged(area, state) }
    }

    /**
     * These static entry points call the delegate directly on the calling thread, without the
     * main-looper post that the overrides use.
     */
    companion object {
        @JvmStatic
        fun dispatchDoorStateChanged(listener: BYDAutoBodyworkListenerImpl, area: Int, state: Int) =
            listener.delegate.onDoorStateChanged(area, state)

        @JvmStatic
        fun dispatchWindowStateChanged(listener: BYDAutoBodyworkListenerImpl, area: Int, state: Int) =
            listener.delegate.onWindowStateChanged(area, state)
    }
}
