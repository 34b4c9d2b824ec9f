package com.drarotia.launcher.main.widgets.text

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * ViewFlipper that stops flipping past the last child and notifies a listener on each switch.
 */
open class CustomViewFlipper(context: Context?, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    var flipperIndexListener: MarqueeViewSelectedListener? = null

    override fun setDisplayedChild(whichChild: Int) {
        // ViewAnimator wraps an out-of-range index back to child 0; stopping here leaves the last
        // child on screen.
        if (whichChild >= childCount) {
            stopFlipping()
            return
        }
        flipperIndexListener?.onSelected()
        super.setDisplayedChild(whichChild)
    }

}
