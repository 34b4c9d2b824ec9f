/*
 * Runnable posted to an activity's decor view. Mode 0 forces landscape and mode 1 forces portrait
 * through ScreenUtils; any other mode reapplies the activity's window style.
 */
package com.drarotia.launcher.base.page

import com.blankj.utilcode.util.ScreenUtils

class OrientationRunnable
/**
 * @param mode 0：横屏，1：竖屏，其他：重新应用窗口样式
 */(private val activity: BaseActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 ->
                ScreenUtils.setLandscape(activity)

            1 ->
                ScreenUtils.setPortrait(activity)

            else ->
                activity.applyWindowStyle()
        }
    }
}
