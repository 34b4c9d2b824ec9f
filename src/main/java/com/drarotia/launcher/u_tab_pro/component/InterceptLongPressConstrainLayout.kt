/*
 * Reports long and short presses on a layout from its intercept hook, without taking ordinary taps
 * away from its children. A down starts an 800 ms coroutine timer for onLongPress. A move after
 * 700 ms fires it early. An up with no long press schedules onShortPress 100 ms later. The
 * companion flags are shared by all instances and cleared on every down.
 */
package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterceptLongPressConstrainLayout constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Other code can set these during a gesture to suppress that press; the next down clears
         * them.
         */
        var shortPressBlocked = false
        var longPressBlocked = false
    }

    private var longPressTriggered = false
    private var pressStartTime = 0L
    private var pressJob: Job? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                shortPressBlocked = false
                longPressBlocked = false
                longPressTriggered = false
                pressStartTime = System.currentTimeMillis()
                if (pressJob?.isActive == true) pressJob?.cancel()
                pressJob = MainScope().launch {
                    delay(800L)
                    if (!longPressTriggered) {
                        if (!longPressBlocked) {
                            longPressTriggered = true
                            onLongPress?.invoke(this@InterceptLongPressConstrainLayout)
                        }
                    }
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val duration = System.currentTimeMillis() - pressStartTime
                if (!longPressTriggered && !longPressBlocked && duration > 700) {
                    longPressTriggered = true
                    onLongPress?.invoke(this)
                    // Returning true intercepts the gesture, so children get a cancel instead of
                    // the rest of it.
                    return true
                }
                return false
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                pressJob?.cancel()
                // Intercepting the up after a long press keeps children from also treating it as a
                // tap.
                if (longPressTriggered) return true
                if (event.action == MotionEvent.ACTION_CANCEL) return false
                // The delay leaves time for shortPressBlocked to be set before the callback checks
                // it.
                MainScope().launch {
                    delay(100)
                    if (!shortPressBlocked) {
                        onShortPress?.invoke(this@InterceptLongPressConstrainLayout)
                    }
                }
                return false
            }

            else -> return false
        }
    }

    var onLongPress: ((View) -> Unit)? = null
    var onShortPress: ((View) -> Unit)? = null
}
