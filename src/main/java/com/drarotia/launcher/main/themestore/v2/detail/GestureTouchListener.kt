/*
 * Feeds a view's raw touch stream into a GestureDetector, so that the detector's own listener
 * decides what each gesture means.
 */
package com.drarotia.launcher.main.themestore.v2.detail

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

// Forwards touch events to the gesture detector and always consumes them.
class GestureTouchListener(private val gestureDetector: GestureDetector, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                gestureDetector.onTouchEvent(event)
                // Returning true claims the touch from its down event, so the later move and up
                // events also reach this listener and the detector.
                return true
            }
            else -> {
                gestureDetector.onTouchEvent(event)
                return true
            }
        }
    }

}
