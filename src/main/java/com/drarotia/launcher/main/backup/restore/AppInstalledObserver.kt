/*
 * Restarts a restore row's install when the local app list changes and no longer agrees with the
 * row's recorded installed flag; rows without app info or callback are ignored.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.lifecycle.Observer
import com.drarotia.launcher.service.local.LocalAppService

class AppInstalledObserver(val viewHolder: BackupRestoreFragment.BackupRestoreViewHolder) : Observer<List<*>?> {

    override fun onChanged(value: List<*>?) {
        val holder = viewHolder
        val info = holder.appInfo ?: return
        val callback = holder.callback ?: return
        // A null local app list counts as not installed.
        val installed = LocalAppService.getInstance().apps.value?.any {
            it.pkg == info.packageName
        } ?: false
        if (installed != holder.installed) {
            // 状态不一致时，调用startInstall()
            holder.startInstall(info, holder.mode, callback)
        }
    }
}
