/*
 * Keeps the server backup of installed packages in step with the device. init uploads once, then
 * uploads again every time the user app list LiveData emits. Each upload runs in CommonScope and
 * is skipped unless the login check and the auto backup setting both pass.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.media3.container.ServiceShortcuts

import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService

import kotlinx.coroutines.launch

object BackupAutoManager {

    fun init(app: App) {
        LocalAppService.getInstance().userApps.observeForever {
            upload()
        }

        upload()
    }

    // Uploads the installed package list when the user is logged in and auto backup is on
    private fun upload() {
        if (ServiceShortcuts.isLoggedIn(AccountService) && SPUtils.getInstance().getBoolean("key_backup_auto", false)) {
            CommonScope.get().launch {
                // The value is read when the coroutine runs, not when upload was called; if it is
                // still null, nothing is sent.
                val list = LocalAppService.getInstance().userApps.value
                if (list != null) {
                    // joinToString uses its default ", " separator, so packages a, b and c go out
                    // as the single string "a, b, c".
                    val codes = list.joinToString { it.pkg }
                    ApiClient.createService(ToolsService::class.java).backupApps(codes).invoke()
                }
            }
        }
    }

}
