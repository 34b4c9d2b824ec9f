/*
 * On tap, backs up the adapter's selected items through the fragment's view model, unless
 * isThrottled(500L) reports true or nothing is selected, which shows a toast.
 */
package com.drarotia.launcher.main.backup.backup

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled

class BackupClickListener(
    private val adapter: BackupFragment.BackupAdapter,
    private val fragment: BackupFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        if (adapter.selected.isEmpty()) {
            ToastUtils.showLong(fragment.requireContext().getString(R.string.backup_backup_empty_tip))
            return
        }
        // The dialog is shown before the backup call starts and is passed to the result callback.
        val processDialog = BackupProcessDialog(view.context).also { it.show() }
        fragment.viewModel.backup(adapter.selected, BackupResultCallback(processDialog))
    }

}
