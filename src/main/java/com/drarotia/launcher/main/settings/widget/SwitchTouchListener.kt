/*
 * Passes a SettingSwitchView's inner SwitchCompat to a callback when a touch is released.
 * Returning true for every event consumes all touches on the view it is attached to.
 */
package com.drarotia.launcher.main.settings.widget

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat

class SwitchTouchListener (
    val callback: (SwitchCompat) -> Unit,
    val switchView: SettingSwitchView
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Only ACTION_UP invokes the callback. Down, move and cancel events are consumed
            // without any action.
            MotionEvent.ACTION_UP -> {
                callback.invoke(switchView.binding.settingSwitch)
            }
        }
        // Because the event is consumed, the attached view's own touch handling never runs.
        return true
    }
}
