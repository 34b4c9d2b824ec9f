/*
 * Runs when notification audio finishes playing. It stops the player and fills the progress bar to
 * 100.
 */
package com.drarotia.launcher.main.home.plugin

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class NotificationPlayerCompletionListener(
    private val player: MediaPlayer,
    private val plugin: HomePluginNotification,
    private val infoNewsBean: InfoNewsBean
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer?) {
        LogUtils.i("onCompletion")
        player.stop()
        plugin.binding.roundCornerProgress.setCurrentValue(100)

        // 更新播放标记
        if (infoNewsBean.type == 1) {
            if (infoNewsBean.isPlayEnd == 0) {
                infoNewsBean.isPlayEnd = 1
                InfoNewsService.getInstance().updateInfoNewsBean(infoNewsBean)
            }
        }
    }
}
