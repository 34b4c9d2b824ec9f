package com.drarotia.launcher.main.widgets.download.biz

import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.DownloadManager
import kotlinx.coroutines.launch

object AppDownloadGlobal {

    fun init() {
        // Runs on every change of the installed-app list, so finished or pending downloads for a
        // newly installed package are removed with their files.
        LocalAppService.instance.apps.observeForever {
            deleteLocalFile(it)
        }
    }

    private fun deleteLocalFile(local: List<LocalAppInfo>?) {
        local ?: return
        CommonScope.scope().launch {
            // Failures while deleting are swallowed; remaining tasks are skipped for this update.
            runCatching {
                // Iterate over a copy, deleting a task may change the manager's list
                DownloadManager.getAllTasks().toList().forEach { task ->
                    if (local.isEmpty()) return@forEach
                    for (app in local) {
                        // Tasks are matched by package name; break stops after the first match.
                        if (app.pkg == task.taskName) {
                            task.delete(deleteFile = true)
                            break
                        }
                    }
                }
            }
        }
    }


}
