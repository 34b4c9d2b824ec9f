/*
 * Watches the installed-app list and, when a package appears with a version not seen in the
 * previous snapshot, deletes any download task named after that package, together with its file.
 * lastApps keeps the previous snapshot between emissions. Nothing is observed until init is
 * called.
 */
package com.drarotia.launcher.main.widgets.download.biz

import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.DownloadManager
import kotlinx.coroutines.launch

object AppDownloadGlobal {

    private var lastApps: List<LocalAppInfo>? = null

    fun init() {
        LocalAppService.instance.apps.observeForever {
            deleteLocalFile(it)
        }
    }

    private fun deleteLocalFile(local: List<LocalAppInfo>?) {
        local ?: return
        val previous = lastApps
        lastApps = local
        // The first non-empty list only becomes the baseline and deletes nothing; the same happens
        // after a null or empty snapshot.
        if (previous.isNullOrEmpty()) return
        // Matching uses both pkg and versionCode, so updates count too: previous (a,1) and current
        // (a,2),(b,1) gives added = both apps.
        val added = local.filter { app -> previous.none { it.pkg == app.pkg && it.versionCode == app.versionCode } }
        CommonScope.scope().launch {
            // Failures while listing or deleting tasks are swallowed.
            runCatching {
                // Iterate over a copy, deleting a task may change the manager's list
                DownloadManager.getAllTasks().toList().forEach { task ->
                    if (added.isEmpty()) return@forEach
                    for (app in added) {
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
