/*
 * Handles a scheduled broadcast by cancelling and clearing both mode timers held in
 * ThemeTimerManager, then asks ThemeUtils to re-check the automatic theme, but only when the
 * stored lat and lng are both non-empty.
 */
package com.drarotia.launcher.main.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.service.theme.ThemeUtils

class AlarmTimerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("定时广播——————" + System.currentTimeMillis())
        // Each field is nulled after cancel because a cancelled java.util.Timer cannot schedule
        // again.
        ThemeTimerManager.lightModeTimer?.cancel()
        ThemeTimerManager.lightModeTimer = null
        ThemeTimerManager.nightModeTimer?.cancel()
        ThemeTimerManager.nightModeTimer = null
        val lat = SPUtils.getInstance().getString("lat")
        val lng = SPUtils.getInstance().getString("lng")
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            /*---定位得到信息---*/
            ThemeUtils.isAutoTheme()
        }
    }
}
