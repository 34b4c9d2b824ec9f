/*
 * On a tap that passes the 500 ms throttle, selects every app in the list, redraws all rows and
 * then fires the adapter's change callback, if one is set.
 */
package com.drarotia.launcher.main.backup.restore

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment.BackupRestoreAdapter

class ResetSelectionClickListener(val adapter: BackupRestoreAdapter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (isThrottled(500L)) {
            return
        }

        adapter.selectedApps.apply {
            clear()
            addAll(adapter.allApps)
        }.let {
            // Every row from 0 is redrawn, since any row's selection may have changed.
            adapter.notifyItemRangeChanged(0, adapter.allApps.size)
        }

        adapter.onChanged?.invoke()
    }
}
