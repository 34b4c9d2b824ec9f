/*
 * When invoked, enables binding.secondTextView only while the adapter's selection holds at least
 * one app, and disables it when the selection is empty.
 */
package com.drarotia.launcher.main.backup.restore

import com.drarotia.launcher.databinding.LayoutFragmentBackupRestoreBinding
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment.BackupRestoreAdapter

internal class SelectionButtonStateUpdater(
    val binding: LayoutFragmentBackupRestoreBinding,
    val adapter: BackupRestoreAdapter
) : () -> Unit {
    override fun invoke() {
        binding.secondTextView.isEnabled = adapter.selectedApps.isNotEmpty()
    }
}
