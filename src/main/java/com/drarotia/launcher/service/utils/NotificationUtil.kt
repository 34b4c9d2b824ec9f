package com.drarotia.launcher.service.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.drarotia.launcher.R

/**
 * The app's notification permission: its settings page, and the first-run guide that leads there.
 */
object NotificationUtil {

    /**
     * Opens this app's notification settings; before API 26 the app details page.
     */
    fun openNotificationSettings(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", context.packageName, null))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    /**
     * Asks the user to turn notifications on; confirming opens the notification settings.
     */
    fun showNotificationGuide(context: AppCompatActivity) {
        AlertDialog.Builder(context)
            .setTitle(R.string.notification_guide_title)
            .setMessage(R.string.notification_guide_message)
            .setPositiveButton(R.string.notification_guide_open) { dialog, _ ->
                dialog.dismiss()
                openNotificationSettings(context)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
