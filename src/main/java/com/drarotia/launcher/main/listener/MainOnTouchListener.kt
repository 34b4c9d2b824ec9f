/*
 * Receives touch events from whoever calls onTouch; the event may be null.
 */
package com.drarotia.launcher.main.listener

import android.view.MotionEvent

interface MainOnTouchListener {

    fun onTouch(event: MotionEvent?)
}
