/*
 * Extension helpers that build FrameLayout.LayoutParams; the receiver is never read, so they only
 * scope these calls to a FrameLayout.
 */
package com.drarotia.launcher.main.home.carplay.utils

import android.view.ViewGroup
import android.widget.FrameLayout

/** 构建FrameLayout.LayoutParams */
fun FrameLayout.createLayoutParams(width: Int, height: Int): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(width, height)
}

/** 构建一个宽高匹配的FrameLayout.LayoutParams */
fun FrameLayout.matchParentLayoutParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}
