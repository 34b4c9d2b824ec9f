/*
 * Intercepts every touch and then leaves it unhandled, so list items never receive taps or scrolls
 * and the touch passes back up to the parent views.
 */
package com.drarotia.launcher.main.home.carplay.news

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/** 拦截所有触摸事件且不处理 */
class InterceptRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
