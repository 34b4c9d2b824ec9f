package com.drarotia.launcher.main.backup.backup

import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutFragmentBackupBinding

/**
 * Result of a share-code request: shows the code, or a tip when none came back.
 */
class ShareCodeResultCallback(
    private val binding: LayoutFragmentBackupBinding,
    private val fragment: BackupFragment
) : (String?) -> Unit {
    override fun invoke(code: String?) {
        if (code.isNullOrEmpty()) {
            if (fragment.isAdded) {
                ToastUtils.showLong(fragment.getString(R.string.backup_backup_share_failed))
            }
            return
        }
        binding.shareCodeText.text = code
    }
}
