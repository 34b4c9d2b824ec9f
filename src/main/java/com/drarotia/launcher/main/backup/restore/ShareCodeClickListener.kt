/*
 * Opens an editable dialog that asks for a share code, then asks the fragment's view model to
 * restore from it. A null or empty entry, or a result with no apps, only shows a toast. Otherwise
 * it navigates to the restore route with a bundle holding the code and the returned app list.
 */
package com.drarotia.launcher.main.backup.restore

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentBackupRestoreBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.navigationV2

class ShareCodeClickListener(
    val fragment: BackupRestoreFragment,
    val binding: LayoutFragmentBackupRestoreBinding
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (isThrottled(500L)) {
            return
        }

        CommonDialog(binding.root.context).apply {
            title = fragment.getString(R.string.backup_restore_share_input)
            editable = true
            confirmText = fragment.getString(R.string.confirm)
            cancelText = fragment.getString(R.string.cancel)
            // Runs on confirm with the entered text. Null and empty text are both rejected before
            // any request is made.
            confirmCallback = { code ->
                if (code.isNullOrEmpty()) {
                    ToastUtils.showLong(fragment.getString(R.string.backup_restore_share_input_empty))
                } else {
                    // The result arrives in this callback. A null result and a null or empty
                    // appsList are both treated as an invalid code.
                    fragment.viewModel.codeRestore(code) { list ->
                        if (list == null || list.appsList.isNullOrEmpty()) {
                            ToastUtils.showLong(fragment.getString(R.string.backup_restore_share_input_error))
                        } else {
                            binding.root.navigationV2("drarotia://launcher/backup/restore", Bundle().apply {
                                putSerializable("key_share_code", code)
                                putSerializable("key_share_code_app_list", list)
                            })
                        }
                    }
                }
            }
        }.show()
    }
}
