/*
 * Starts plugin-app APK downloads, tracks their progress on a row overlay, and asks the system to
 * install a finished download. One shared instance owns a main-thread scope with a SupervisorJob,
 * so one failing launch does not cancel the others. startDownload finds or creates the task for
 * the package and then branches on its state. registerProgress keeps at most one state collector
 * per package, and maps each state to the overlay's visibility and to the ProgressBar that must be
 * the overlay's first child.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.FileDownloadInfo
import com.calvatix.launcher.downloader.NewTaskCmd
import com.calvatix.launcher.downloader.model.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PluginAppDownloadManager {
    companion object {
        val instance: PluginAppDownloadManager by lazy { PluginAppDownloadManager() }
    }

    private val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    // One progress collector per package; a new registration replaces the previous one.
    private val progressJobs = HashMap<String, Job>()

    private fun runDownloadAction(action: suspend () -> Unit) {
        scope.launch {
            action()
        }
    }

    /**
     * The package name is both the lookup key and the new task's name. A new task holds a single
     * file taken from downloadUrl and saved as "<pkg>.apk".
     */
    private fun getTask(
        appInfo: LocalAppInfo,
    ): DownloadTask {
        var task: DownloadTask? = DownloadManager.getTask(appInfo.pkg)
        if (task == null) {
            val fileList = arrayListOf(
                FileDownloadInfo(
                    appInfo.downloadUrl, "${appInfo.pkg}.apk"
                )
            )
            task = DownloadManager.createTask(
                NewTaskCmd(
                    taskName = appInfo.pkg, filesInfo = fileList
                )
            )
        }
        return task
    }

    fun registerProgress(
        appInfo: LocalAppInfo,
        progressWrap: FrameLayout,
    ) {
        val context = progressWrap.context
        val progressBar = progressWrap.getChildAt(0) as ProgressBar
        val callback = { downloadState: DownloadState ->
            when (downloadState) {
                is DownloadState.Downloading -> {
                    progressWrap.showView()
                    // Skips updates while the total size is unknown or zero, which avoids dividing
                    // by zero. Example: 3 MB of 12 MB gives 3/12*100 = 25.
                    if (downloadState.progress.totalSize > 0) {
                        val progress =
                            (downloadState.progress.downloadedSize * 1f / downloadState.progress.totalSize.toFloat() * 100).toInt()
                        progressBar.progress = progress
                    }
                }

                is DownloadState.Succeed -> {
                    progressWrap.showView()
                    progressBar.progress = 100
                    progressWrap.hideView()
                }

                is DownloadState.Failed -> {
                    progressWrap.hideView()
                }

                else -> {}
            }
        }
        // Cancels the package's earlier collector first, because rows call this on every bind;
        // otherwise collectors would pile up. If no task exists yet, the new collector finds null
        // and ends at once.
        progressJobs[appInfo.pkg]?.cancel()
        progressJobs[appInfo.pkg] = scope.launch {
            DownloadManager.getTask(appInfo.pkg)?.state?.collect { callback(it) }
        }
    }

    fun startDownload(
        appInfo: LocalAppInfo,
        progressWrap: FrameLayout,
    ) {
        val context = progressWrap.context
        val progressBar = progressWrap.getChildAt(0) as ProgressBar
        scope.launch {
            val task = getTask(appInfo)
            // If the task has succeeded and has a file, install of the first file is requested and
            // logged; errors from either step are swallowed by runCatching. While the task is
            // downloading, nothing is done. Any other case falls through to a restart.
            val success = task.state.value is DownloadState.Succeed
            if (success) {
                val file = task.fileList.getOrNull(0)
                if (file != null) {
                    runCatching {
                        AppUtils.installApp(file.filePath)
                        AppActionLogger.write(
                            "ACTION_INSTALL_APP",
                            "install_requested",
                            appInfo.pkg,
                            "start",
                            appInfo.name
                        )
                    }
                    return@launch
                }
            } else if (task.state.value is DownloadState.Downloading) {
                // 下载中
                return@launch
            }
            // 开始下载
            getTask(appInfo).stop()
            getTask(appInfo).delete(true)
            getTask(appInfo).start()
            registerProgress(appInfo, progressWrap)
            progressWrap.showView()
            progressBar.progress = 0
        }
    }
}
