/*
 * Sets up the downloader: it picks a cache folder for downloads and builds a DownloadConfig with
 * its own notification builder. It hands that config to DownloadManager only if the manager is not
 * yet initialized, then starts the installed-app observer in AppDownloadGlobal.
 * NotificationBuilder drives the download service's notification. It creates the channel when the
 * service starts, resets the title on each update, and installs a task's file once it succeeds.
 */
package com.drarotia.launcher.main.widgets.download.biz

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded
import com.calvatix.launcher.downloader.DownloadConfig
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.INotificationBuilder
import com.calvatix.launcher.downloader.core.DownloadService
import com.calvatix.launcher.downloader.core.DownloadTaskManager
import java.io.File

object DownloadInitHelper {

    fun init(app: App) {

        // API 23 and lower store downloads under the external cache dir; later versions use the
        // internal cacheDir, both in a "Download" subfolder.
        val downloadPath = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            File(app.externalCacheDir, "Download").absolutePath
        } else {
            File(app.cacheDir, "Download").absolutePath
        }

        val builder = NotificationBuilder()
        val downloadConfig = DownloadConfig(
            app,
            downloadPath,
            1000L,
            2,
            { _, _ -> },
            false,
            builder
        )
        // If the manager is already set up, its existing config and task manager are kept and this
        // new config is discarded.
        if (!DownloadManager.isInitialized()) {
            DownloadManager.config = downloadConfig
            // The task manager is sized from the config's maxTask value.
            DownloadManager.taskManager = DownloadTaskManager(downloadConfig.maxTask)
        }

        // Runs after the manager setup, so the task deletions it triggers reach a configured
        // DownloadManager.
        AppDownloadGlobal.init()


    }


    internal class NotificationBuilder : INotificationBuilder {

        companion object {
            /**
             * The builder and the channel created in onServiceStarted must use this same ID, or
             * notifications post to a channel that does not exist.
             */
            private const val CHANNEL_ID = "CalvatixCarDownloadChannel"
        }

        override fun createNotificationBuilder(context: DownloadService): NotificationCompat.Builder {
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setChannelId(CHANNEL_ID)
        }


        override fun onServiceStarted(context: DownloadService) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nManager = NotificationManagerCompat.from(context)
                // The channel is created only when missing, so later service starts reuse it.
                // IMPORTANCE_MIN keeps the download notification as unobtrusive as possible.
                if (nManager.getNotificationChannel(CHANNEL_ID) == null) {
                    val channel = NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_MIN
                    )
                    nManager.createNotificationChannel(channel)

                }
            }
        }


        override fun updateNotification(
            context: DownloadService,
            taskName: String,
            builder: NotificationCompat.Builder,
            state: DownloadState
        ) {
            // The title is resolved through AppLocaleManager's top context rather than the service
            // context passed in.
            builder.setContentTitle(
                AppLocaleManager.getTopContext()
                    .getString(R.string.download_service_running)
            )

            // Only the Succeed state acts. It installs the downloaded file for that task name, and
            // every other state just keeps the title.
            when (state) {
                is DownloadState.Succeed -> {
                    installDownloaded(taskName)
                }
                else -> {}
            }
        }

    }


}
