package com.drarotia.launcher.u_tab_pro.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Horizontal scroller of the U-tab-pro widget grid. With setNeedIntercept(true) it keeps the touch
 * stream from its parents (such as the home ViewPager2) while it is touched, so the two don't
 * fight over the same swipe.
 */
class InterceptHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var needIntercept = false

    fun setNeedIntercept(value: Boolean) {
        needIntercept = value
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (needIntercept) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
