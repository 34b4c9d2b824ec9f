package com.drarotia.launcher.main.backup.backup

import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R

/**
 * Result of an app backup upload: closes the progress dialog and tells the user.
 */
class BackupResultCallback(private val processDialog: BackupProcessDialog) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        processDialog.dismiss()
        ToastUtils.showLong(
            processDialog.context.getString(
                if (success) R.string.backup_backup_success else R.string.backup_backup_failed
            )
        )
    }
}
