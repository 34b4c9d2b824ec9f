/*
 * Handles clicks whose action depends on requestCode, with owner and arg cast to whatever that
 * code expects. Code 0 opens the main activity, closes the navigation bar and music float balls,
 * then opens air conditioning using arg as the Context. Any other code treats owner as a
 * FloatMoveService and arg as its label, advancing the service through three states on each click.
 * A wrong owner or arg type makes the cast throw ClassCastException.
 */
package com.drarotia.launcher.service.floatball

import android.content.Context
import android.view.View
import android.widget.TextView
import com.drarotia.launcher.main.utils.Utils

/**
 * 悬浮球点击事件
 */

class FloatBallClickListener(
    private val owner: Any,
    private val arg: Any,
    private val requestCode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (requestCode) {
            0 -> {
                val floatNavigationBarService = owner as FloatNavigationBarService
                val context = arg as Context
                Utils.jumpToMainActivity()
                floatNavigationBarService.cancelGlobalFloatBall()
                FloatNavigationMusicService.getInstance().cancelGlobalFloatBall()
                Utils.openAirConditioning(context)
            }
            else -> {
                val floatMoveService = owner as FloatMoveService
                val tvFloatText = arg as TextView

                // The branches form a cycle in which exactly one of canShow, isLocked or
                // isCollapsed is left true. For example, starting from canShow: the first click
                // locks, the second collapses, and the third, with both flags false, returns to
                // canShow.
                if (floatMoveService.canShow) {
                    tvFloatText.text = "放大"
                    floatMoveService.canShow = false
                    floatMoveService.isLocked = true
                    floatMoveService.isCollapsed = false
                } else if (floatMoveService.isLocked) {
                    tvFloatText.text = "缩小"
                    floatMoveService.canShow = false
                    floatMoveService.isLocked = false
                    floatMoveService.isCollapsed = true
                } else {
                    tvFloatText.text = "移动"
                    floatMoveService.canShow = true
                    floatMoveService.isLocked = false
                    floatMoveService.isCollapsed = false
                }
            }
        }
    }
}
