/*
 * Decides whether to show the ADB authorization page or to reconnect, using two boolean flags kept
 * in SPUtils preferences. Any exception along the way is logged to Sentry and not rethrown.
 */
package com.drarotia.launcher.themes.shadow.service

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.router.navigationV2
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 检查BYD的ADB连接状态
 */
internal suspend fun HostService.checkBydAdb() {
    try {
        // 只有比亚迪设备才需要检查ADB连接，而且没有连接才需要去连接
        if (BydDeviceManager.isBydDevice()) {
            if (BydDeviceManager.isConnected().not()) {
                // The flag is written right after navigating, so the page opens once, and later
                // calls take the reconnect branch instead.
                val displayed = SPUtils.getInstance().getBoolean("key_authorization_popup_displayed", false)
                if (!displayed) {
                    // 如果还没有展示过ADB授权弹窗，这里就展示弹窗
                    navigationV2("drarotia://launcher/byd/adb/authorization")
                    SPUtils.getInstance().put("key_authorization_popup_displayed", true)
                } else {
                    // 弹窗已经展示过
                    val lastConnected = SPUtils.getInstance().getBoolean("key_last_connected", false)
                    // The flag defaults to false, so a reconnect is tried only after a true value
                    // has been stored.
                    if (lastConnected) {
                        // 上一次是正常连接的，但是现在连接断开了，需要重连一下
                        BydDeviceManager.startConnect()
                    }
                }
            }
        }
    } catch (e: Exception) {
        SentryLogcatAdapter.e("PluginService", "checkBydAdb: ", e)
    }
}
