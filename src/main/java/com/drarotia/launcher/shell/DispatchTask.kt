package com.drarotia.launcher.shell

import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable

/**
 * A posted task that runs one owner's deferred step, picked by [type]: 12 refreshes a float
 * window's [BaseDraggable] frame once its layout is attached.
 */
class DispatchTask(private val owner: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            12 -> (owner as BaseDraggable).refreshFrame()
        }
    }
}
