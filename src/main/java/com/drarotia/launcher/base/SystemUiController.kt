package com.drarotia.launcher.base

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.drarotia.launcher.base.tools.UISwitch

/**
 * 按全屏开关设置窗口的状态栏与导航栏（与 UISwitch 的全屏处理一致，开关值由调用方传入）。
 */
object SystemUiController {

    /**
     * statusBarVisible keeps the status bar (no FLAG_FULLSCREEN); navigationBarVisible keeps the
     * navigation bar, otherwise it is hidden immersively. Brands in bar-visibility mode only get
     * UISwitch.applyBarVisibility.
     */
    @JvmStatic
    fun applySystemUi(window: Window, statusBarVisible: Boolean, navigationBarVisible: Boolean) {
        if (UISwitch.isBarVisibilityMode()) {
            UISwitch.applyBarVisibility(window)
            return
        }
        try {
            if (statusBarVisible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            window.decorView.systemUiVisibility = if (navigationBarVisible) {
                View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun applyWindowUi(window: Window, statusBarVisible: Boolean, navigationBarVisible: Boolean) =
        applySystemUi(window, statusBarVisible, navigationBarVisible)
}
