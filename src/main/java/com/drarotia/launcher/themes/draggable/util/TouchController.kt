/*
 * Contract for components that first say whether they intercept a touch event, then handle it.
 */
package com.drarotia.launcher.themes.draggable.util

import android.view.MotionEvent

interface TouchController {
    // 拦截触摸事件
    fun interceptTouch(event: MotionEvent): Boolean

    // 处理触摸事件
    fun handleTouch(event: MotionEvent): Boolean
}
