/*
 * Handles the share-code tap: unless isThrottled(500L) reports true, it toasts a tip for an empty
 * selection, or asks the view model for a share code with a callback holding the binding and
 * fragment.
 */
package com.drarotia.launcher.main.backup.backup

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentBackupBinding

class ShareCodeClickListener(
    private val adapter: BackupFragment.BackupAdapter,
    private val fragment: BackupFragment,
    private val binding: LayoutFragmentBackupBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        // An empty selection stops here, so the view model is never asked for a code without
        // items.
        if (adapter.selected.isEmpty()) {
            ToastUtils.showLong(fragment.getString(R.string.backup_backup_share_empty_tip))
            return
        }
        // The view model ignores the request while a share code is already being created
        fragment.viewModel.createShareCode(adapter.selected, ShareCodeResultCallback(binding, fragment))
    }

}
