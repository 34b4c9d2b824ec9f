/*
 * Shows the backup card: the last backup date or a hint to log in or back up, buttons that route
 * to the backup and restore pages, and an auto-backup switch. updateBackupState rebuilds all of
 * this from AccountService.userInfoData. It runs from init and again on each change to that data
 * once the view is attached, with the view itself as the lifecycle owner.
 */
package com.drarotia.launcher.main.carservice.utilities.item.backup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesBackupBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService

class UtilitiesBackupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    private val binding: LayoutFragmentUtiltiesBackupBinding =
        LayoutFragmentUtiltiesBackupBinding.inflate(LayoutInflater.from(context), this, true)

    private fun updateBackupState() {
        val backupTime = AccountService.getInstance().userInfoData.value?.backupTime
        // A null or zero time counts as no backup. For example, 0 shows the no-backup text when
        // logged in and the login text otherwise.
        if (backupTime != null && backupTime > 0) {
            binding.time.text = context.getString(
                R.string.utilities_backup_restore_time_tip,
                TimeUtils.millis2String(backupTime, "yyyy-MM-dd")
            )
        } else {
            binding.time.text = if (AccountService.getInstance().isLoggedIn()) {
                context.getString(R.string.utilities_backup_restore_time_no)
            } else {
                context.getString(R.string.utilities_backup_restore_time_login)
            }
        }

        binding.backup.setOnClickListener {
            //防止快速重复点击
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/backup")
        }
        binding.switchSystem.apply {
            // The listener is detached before setting isChecked, so the programmatic change
            // doesn't write back to key_backup_auto.
            setOnCheckedChangeListener(null)
            // When logged out the switch is always shown off, even if the stored flag is true.
            isChecked =
                AccountService.getInstance().isLoggedIn() && SPUtils.getInstance()
                    .getBoolean("key_backup_auto", false)
            setOnCheckedChangeListener(SwitchCheckedListener(SwitchCheckedListener.backupListenerType))
        }
        binding.restore.setOnClickListener {
            // Clicks within 500 ms of the last one are ignored, as on the backup button.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/backup/restore")
        }
    }

    override fun init() {
        updateBackupState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AccountService.getInstance().userInfoData.observe(this) {
            updateBackupState()
        }
    }
}
