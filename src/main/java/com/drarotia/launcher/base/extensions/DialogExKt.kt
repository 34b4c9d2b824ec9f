/*
 * Window helpers for dialogs: one applies the bar or full-screen style, the other wraps a block in
 * a not-focusable window state.
 */
package com.drarotia.launcher.base.extensions

import android.app.Dialog
import android.view.WindowManager
import com.drarotia.launcher.base.tools.UISwitch

/**
 * 隐藏状态栏，底部导航栏
 */
fun Dialog.applyWindowStyle() {
     window?.let {
         // The brand-specific path only sets bar visibility and skips both full-screen steps.
         if (UISwitch.isBrandSpecificUi()) {
             UISwitch.applyBarVisibility(it)
             return@let
         }
         UISwitch.setFullScreenFlag(it)
         UISwitch.applyWindowFullScreen(it)
     }
}

/**
 * 执行 block 期间临时设置 FLAG_NOT_FOCUSABLE，执行后清除
 */
fun Dialog.runUnfocusable(block: () -> Unit) {
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    block()
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}
