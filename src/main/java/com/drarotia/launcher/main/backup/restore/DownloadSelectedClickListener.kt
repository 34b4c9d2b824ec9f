/*
 * Handles a tap that acts on every selected app in the restore list. Apps whose button state is
 * Complete are installed, apps in the Download state start downloading and have their row redrawn,
 * and any other state is skipped. A final toast reports progress if any app was acted on, and
 * shows the empty tip otherwise.
 */
package com.drarotia.launcher.main.backup.restore

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment.BackupRestoreAdapter
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.curBtnState
import com.drarotia.launcher.main.widgets.download.ex.download
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded

class DownloadSelectedClickListener(
    val adapter: BackupRestoreAdapter,
    val fragment: BackupRestoreFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A tap that the 500 ms throttle rejects is ignored entirely.
        if (isThrottled(500L)) {
            return
        }

        val selected = adapter.selectedApps
        if (selected.isEmpty()) {
            ToastUtils.showLong(fragment.getString(R.string.backup_restore_empty_tip))
            return
        }

        // Counts only the apps acted on, so if every selected app is in some other state the count
        // stays 0 and the empty tip is shown, just as when nothing is selected.
        var count = 0
        selected.forEach { model ->
            when (model.curBtnState()) {
                BtnState.Complete -> {
                    count++
                    installDownloaded(model.packageName)
                }

                BtnState.Download -> {
                    count++
                    model.download()
                    // The row is found by the model's position in allApps, not in the selection,
                    // so the redrawn row shows its new button state.
                    adapter.notifyItemChanged(adapter.allApps.indexOf(model))
                }

                else -> {
                    // do nothing
                }
            }
        }

        if (count > 0) {
            ToastUtils.showLong(fragment.getString(R.string.backup_restore_empty_ing))
        } else {
            ToastUtils.showLong(fragment.getString(R.string.backup_restore_empty_tip))
        }
    }
}
