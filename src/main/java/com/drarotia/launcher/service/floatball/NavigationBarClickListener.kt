/*
 * Sends the user back to the main activity and closes the navigation float ball on each click. For
 * any requestCode other than 0, it also posts the tagged lock-screen event and closes the music
 * float ball.
 */
package com.drarotia.launcher.service.floatball

import android.view.View
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent

/**
 * 悬浮球点击事件
 */

class NavigationBarClickListener(
    private val service: FloatNavigationBarService,
    private val requestCode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (requestCode) {
            0 -> {
                Utils.jumpToMainActivity()
                service.cancelGlobalFloatBall()
            }
            else -> {
                Utils.jumpToMainActivity()
                post("key_ai_open_lock_screen".toTaggedEvent())
                service.cancelGlobalFloatBall()
                FloatNavigationMusicService.getInstance().cancelGlobalFloatBall()
            }
        }
    }
}
