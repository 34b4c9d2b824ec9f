/*
 * Links app records to the shared download manager: it looks up or creates a download task keyed
 * by package name, starts or stops it on one main-thread scope, and follows the task's state flow.
 * The `watch` helper keeps at most one stored collector per package key, so a later download or
 * pause replaces the earlier collector. Unless the download was restarted, a finished download
 * triggers an install. Download start, completion, failure and install requests go to the action
 * log. Button state combines the installed version with the task state.
 */
package com.drarotia.launcher.main.widgets.download.ex

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.sfgj.AppInfoKt
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.getVersionCode
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.themestore.v2.SourceModel
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.FileDownloadInfo
import com.calvatix.launcher.downloader.NewTaskCmd
import com.calvatix.launcher.downloader.model.DownloadTask
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SupervisorJob keeps one failing launched job from cancelling its siblings. Dispatchers.Main
 * runs every callback on the main thread.
 */
val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

/**
 * Collector jobs keyed by package name; records with a null package name share the empty key.
 */
private val watchers = mutableMapOf<String, Job>()

private fun Sfgj.AppInfo.watch(stateChange: ((DownloadState) -> Unit)) {
    val key = packageName ?: ""
    // Cancelling the old collector first stops two collectors from both firing callbacks, which
    // would install and log twice.
    watchers.remove(key)?.cancel()
    watchers[key] = register(stateChange)
}

fun Sfgj.AppInfo.curBtnState(queryAppState: Boolean = false): BtnState {
    // getPackageInfo throws when the package is not installed, and that becomes null here.
    val localVersion = try {
        App.instance.packageManager.getPackageInfo(packageName, 0)
    } catch (t: Throwable) {
        null
    }

    if (localVersion == null) {
        return btnState(this)
    } else {
        // If installed version 12 meets offered version 12, the result is Run. If installed
        // version 11 faces offered version 12, the result falls through to the task state, so an
        // update shows as Download, Downloading or Complete.
        return if (getVersionCode(localVersion) >= versionCode) {
            BtnState.Run
        }
        else btnState(this)
    }
}

/**
 * Waiting also counts as Downloading. No task, or any other state, gives Download.
 */
fun btnState(data: Sfgj.AppInfo): BtnState {
    val btnState = DownloadManager.getTask(data.packageName)?.state?.value
    return when (btnState) {
        is DownloadState.Downloading -> BtnState.Downloading
        is DownloadState.Succeed -> BtnState.Complete
        is DownloadState.Waiting -> BtnState.Downloading
        else -> BtnState.Download
    }
}

/**
 * Builds the task only once; later calls return the stored task even if the record's URL has
 * changed.
 */
fun Sfgj.AppInfo.getTask(): DownloadTaskImpl {
    var task = DownloadManager.getTask(packageName ?: "")
    if (task == null) {
        // Names the file by MD5 when present, so MD5 "abc" gives "abc.apk"; otherwise the package
        // name is used.
        val saveName = "${fileMd5 ?: packageName ?: ""}.apk"
        // The extra field carries a trimmed record with only icon, id, package and title,
        // serialized and then base64-encoded.
        task = DownloadManager.createTask(NewTaskCmd(
            packageName ?: "",
            arrayListOf(
                FileDownloadInfo(
                downloadUrl = downloadUrl ?: "",
                fileName = saveName,
                fileSize = fileSize,
                md5 = fileMd5 ?: ""
                )
            ),
            extra = EncodeUtils.base64Encode2String(Sfgj.AppInfo.newBuilder().apply {
                icon = this@getTask.icon
                id = this@getTask.id
                packageName = this@getTask.packageName
                title = this@getTask.title
            }.build().toByteArray())
        ))
    }

    return task
}

/**
 * Installs the task's first file. With no task or an empty file list it does nothing, and
 * runCatching swallows errors from both the install and the logging.
 */
internal fun installDownloaded(packageName: String?) {
    val task = DownloadManager.getTask(packageName ?: "")
    if (task != null) {
        task.fileList.getOrNull(0)?.let {
            runCatching {
                // Checked before installing so the log can tell an update from a fresh install.
                val appInstalled = AppUtils.isAppInstalled(packageName ?: "")
                AppUtils.installApp(it.filePath)
                AppActionLogger.write(
                    "ACTION_INSTALL_APP",
                    if (appInstalled) "update_requested" else "install_requested",
                    packageName ?: "",
                    "start"
                )
            }
        }
    }
}

fun Sfgj.AppInfo.download(
    stateChange: ((DownloadState) -> Unit)? = null,
    restart: Boolean = false
): Job {
    return scope.launch {
        // Read before the download starts, so every later log line reports the same operation.
        val updating = AppUtils.isAppInstalled(packageName)
        val task = getTask()
        task.start(restart)
        
        // 记录"下载应用"开始操作
        AppActionLogger.write(
            tag = "ACTION_DOWNLOAD_APP",
            event = "download_requested",
            pkg = packageName,
            status = "start",
            appName = title,
            extra = "operation=${if (updating) "update" else "install"}"
        )

        // Registered after start. This replaces any collector from an earlier download or pause of
        // the same package.
        watch {
            // A finished download is installed right away unless it was a restart
            if (!restart && it is DownloadState.Succeed) {
                // In this branch the caller's callback never receives Succeed.
                installDownloaded(packageName)
            } else {
                stateChange?.invoke(it)
            }

            // 记录下载完成或失败状态
            when (it) {
                is DownloadState.Succeed -> {
                    // Written for each Succeed the collector receives, whether or not an install
                    // followed.
                    AppActionLogger.write(
                        tag = "ACTION_DOWNLOAD_APP",
                        event = "download_completed",
                        pkg = packageName,
                        status = "success",
                        appName = title,
                        extra = "operation=${if (updating) "update" else "install"}"
                    )
                }
                is DownloadState.Failed -> {
                    AppActionLogger.write(
                        tag = "ACTION_DOWNLOAD_APP",
                        event = "download_completed",
                        pkg = packageName,
                        status = "failed",
                        appName = title,
                        extra = "operation=${if (updating) "update" else "install"}"
                    )
                }
                else -> {}
            }
        }
    }
}

fun Sfgj.AppInfo.startDownload(
    stateChange: ((DownloadState) -> Unit)? = null,
    restart: Boolean = false
): Job = download(stateChange, restart)

fun Sfgj.AppInfo.pauseDownload(
    stateChange: ((DownloadState) -> Unit)? = null
): Job = pause(stateChange)

/**
 * The string is a package name. If fetching fails nothing happens, and the returned job ends once
 * the inner download job has been launched.
 */
fun String.download(
    stateChange: ((DownloadState) -> Unit)? = null,
    restart: Boolean = false
): Job {
    return scope.launch {
        SourceModel.fetchAppInfo(this@download)?.let {
            it.download(stateChange, restart)
        }
    }
}

fun Sfgj.AppInfo.pause(
    stateChange: ((DownloadState) -> Unit)? = null
): Job {
    return scope.launch {
        val task = DownloadManager.getTask(packageName ?: "")
        // With no task, nothing stops; the watcher that follows finds no task and ends at once.
        task?.stop()
        // Replacing the download collector means a download finishing after the pause no longer
        // installs automatically.
        watch { stateChange?.invoke(it) }
    }
}

fun String.pause(
    stateChange: ((DownloadState) -> Unit)? = null,
): Job {
    return scope.launch {
        SourceModel.fetchAppInfo(this@pause)?.let {
            it.pause(stateChange)
        }
    }
}

/**
 * Collects until cancelled; if no task exists, the job completes right away.
 */
fun Sfgj.AppInfo.register(
    stateChange: ((DownloadState) -> Unit)
): Job {
    return scope.launch {
        DownloadManager.getTask(packageName ?: "")?.let {
            it.state.collect { state -> stateChange(state) }
        }
    }
}

/**
 * Not stored in `watchers`, so `watch` can never cancel this collector.
 */
fun DownloadTask.register(stateChange: ((DownloadState) -> Unit)) {
    scope.launch {
        this@register.state.collect { state -> stateChange(state) }
    }
}

suspend fun query(packageName: String): DownloadState? {
    SourceModel.fetchAppInfo(packageName)?.let {
        // getTask creates a task if none exists, so querying has that side effect.
        return it.getTask().state?.value
    }
    return null
}

/**
 * Fire-and-forget: the launched job is not returned.
 */
fun runDownloadAction(action: suspend () -> Unit) {
    scope.launch { action.invoke() }
}

fun Sfgj.AppInfo.reDownload() {
    scope.launch {
        DownloadManager.getTask(packageName ?: "")?.let {
            // Deleting first makes getTask build a fresh task. The default restart value is false,
            // so a successful download installs automatically.
            it.delete(true)
        }
        download()
    }
}
