/*
 * Handles the boot-completed broadcast: when Utils.hasBydSettingsPackage() returns false it opens
 * the main activity and logs auto-start as enabled; otherwise it does nothing.
 */
package com.drarotia.launcher.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.drarotia.launcher.log.Logger
import com.drarotia.launcher.main.utils.Utils

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            if (!Utils.hasBydSettingsPackage()) {
                Utils.jumpToMainActivity()
                Logger.info("PERMISSION", "event=change permission=auto_start state=enabled")
            }
        }
    }

}
