/*
 * Holds process-wide window and bar switches and applies them to a Window or View. The two
 * full-screen switches are saved to SPUtils on every assignment and init() reloads them. On the
 * brand matched by the Build.BRAND check, applyWindowFullScreen goes to applyBarVisibility;
 * elsewhere it sets system UI flags from the navigation switch alone, while setFullScreenFlag
 * follows the status switch. A switch being true means its bar is shown. lockScreen and
 * autoLockScreenEnabled both read fullScreen, and the three brand checks return the same result.
 */
package com.drarotia.launcher.base.tools

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

object UISwitch{

    /**
     * Deletes the old "switch_full_screen" key if it is present, so later calls do nothing.
     */
    fun removeLegacyFullScreenSwitch(){
        if (SPUtils.getInstance().contains("switch_full_screen")) {
            SPUtils.getInstance().remove("switch_full_screen")
        }
    }

    var statusBarVisible : Boolean = false
    var navigationBarVisible : Boolean = true
    var fullScreen : Boolean = false
    var translucentNavigation : Boolean = true
    // Whether the status view / the landscape navigation view were last shown (BaseActivity's focus handling).
    var isStatusViewShow : Boolean = false
    var isNavigationViewShow : Boolean = false
    // The auto lock screen switch: BaseActivity loads "switch_lock_screen" into fullScreen.
    val autoLockScreenEnabled : Boolean get() = fullScreen
    /** Graphic zoom of texts and sizes (GraphicZoom* views); off, as the zoom helpers scale by 1. */
    var graphicZoomEnabled : Boolean = false
    /** The auto lock-screen switch (SP "switch_lock_screen"), the same flag as [fullScreen]. */
    var lockScreen: Boolean
        get() = fullScreen
        set(value) { fullScreen = value }

    // 开关值修改时同步保存
    var fullScreenStatusSwitch = false
        set(value) {
            field = value
            SPUtils.getInstance().put("full_screen_status_switch", value)
        }
    var fullScreenNavBarSwitch = false
        set(value) {
            field = value
            SPUtils.getInstance().put("full_screen_nav_bar_switch", value)
        }

    val isFullScreenStatus: Boolean get() = fullScreenStatusSwitch
    val isFullScreenNavBar: Boolean get() = fullScreenNavBarSwitch

    fun setFullScreenStatus(b: Boolean) {
        fullScreenStatusSwitch = b
    }

    fun setFullScreenNavBar(b: Boolean) {
        fullScreenNavBarSwitch = b
    }

    /** Loads both full-screen switches from their saved values. */
    fun init() {
        // Assigning through the setters writes each loaded value straight back to SPUtils, and a
        // missing key loads and stores false.
        fullScreenStatusSwitch = SPUtils.getInstance().getBoolean("full_screen_status_switch", false)
        fullScreenNavBarSwitch = SPUtils.getInstance().getBoolean("full_screen_nav_bar_switch", false)
    }

    /** Whether one full-screen switch replaces the two bar switches (the bar-visibility mode). */
    fun useSingleFullScreenSwitch(): Boolean = isBarVisibilityMode()

    /**
     * SYSTEM_UI_FLAG_VISIBLE is 0, so this show flag clears every system UI flag.
     */
    val navigationBarShowFlag by lazy { View.SYSTEM_UI_FLAG_VISIBLE }
    /**
     * Lays content out behind both bars and hides them, with sticky immersive mode letting a swipe
     * reveal them briefly.
     */
    val navigationBarHidenFlag by lazy {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Either switch on shows both bars, and only with both off are both hidden. Comparing before
     * assigning skips redundant systemUiVisibility writes.
     */
    fun applyBarVisibility(window: Window) {
        val haveNavigationBar = fullScreenNavBarSwitch
        val haveStatusBar = fullScreenStatusSwitch

        if (haveNavigationBar || haveStatusBar) {
            if (window.decorView.systemUiVisibility != navigationBarShowFlag) {
                LogUtils.d("")
                window.decorView.systemUiVisibility = navigationBarShowFlag
            }
            BarUtils.setStatusBarVisibility(window, true)
        } else {
            if (window.decorView.systemUiVisibility != navigationBarHidenFlag) {
                LogUtils.d("")
                window.decorView.systemUiVisibility = navigationBarHidenFlag
            }
            BarUtils.setStatusBarVisibility(window, false)
        }
    }


    /**
     * Compares Build.BRAND with a fixed brand name, and any exception counts as false.
     */
    fun isAdayoBrand(): Boolean = try {
        (Build.BRAND == "Adayo")
    } catch (t: Throwable) {
        false
    }

    // Brands whose bars are only shown or hidden, without the full-screen flags.
    fun isBarVisibilityMode(): Boolean = isAdayoBrand()

    fun isBrandSpecificUi(): Boolean = isAdayoBrand()

    /**
     * On the matched brand, bars follow both switches through applyBarVisibility; elsewhere only
     * the navigation switch is applied and failures are swallowed.
     */
    fun applyWindowFullScreen(window: Window) {
        if (isAdayoBrand()) {
            applyBarVisibility(window)
            return
        }
        try {
            applySystemUiVisibility(window.decorView)
        } catch (e: Throwable) {
        }
    }

    /**
     * Navigation switch on clears all flags; off hides the navigation bar in sticky immersive mode
     * and replaces any other flags on the view.
     */
    fun applySystemUiVisibility(view: View) {
        try {
            if (fullScreenNavBarSwitch) {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                view.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Status switch on clears FLAG_FULLSCREEN so the status bar shows, and off adds it to hide the
     * status bar.
     */
    fun setFullScreenFlag(window: Window) {
        try {
            if (fullScreenStatusSwitch) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } catch (e: Throwable) {
        }
    }

}
