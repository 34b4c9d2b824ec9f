package com.drarotia.launcher.shell

/**
 * Receives the car's door and window changes that [BYDAutoBodyworkListenerImpl] forwards on the
 * main thread.
 */
interface BydAutoBodyworkListener {
    fun onDoorStateChanged(area: Int, state: Int)

    fun onWindowStateChanged(area: Int, state: Int)
}
