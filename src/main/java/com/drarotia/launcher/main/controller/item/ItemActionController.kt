package com.drarotia.launcher.main.controller.item

import androidx.lifecycle.Observer

/**
 * Observer shared by the controller item views: on every change it refreshes its owner, chosen by [kind]
 * (1 = ControllerNotificationView, 2 = ControllerScreenBrightnessView). Other kinds do nothing.
 */
class ItemActionController(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (owner as ControllerNotificationView).update()
            2 -> (owner as ControllerScreenBrightnessView).update()
        }
    }
}
