package com.drarotia.launcher.main.home.carplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The touch surfaces of the CarPlay home (root, scroll container, vertical scroll view): a long
 * press anywhere calls [setOnLongPress]'s action, a tap that lifts calls [setOnUp]'s, and a new
 * height calls [setOnHeightChanged]'s with that height. Touches still reach the children.
 */
class CarPlayTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var onLongPress: (() -> Unit)? = null
    private var onUp: (() -> Unit)? = null
    private var onHeightChanged: ((Int) -> Unit)? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            onLongPress?.invoke()
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onUp?.invoke()
            return false
        }
    })

    fun setOnLongPress(action: () -> Unit) {
        onLongPress = action
    }

    fun setOnUp(action: () -> Unit) {
        onUp = action
    }

    fun setOnHeightChanged(action: (Int) -> Unit) {
        onHeightChanged = action
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev) || true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            onHeightChanged?.invoke(h)
        }
    }
}
