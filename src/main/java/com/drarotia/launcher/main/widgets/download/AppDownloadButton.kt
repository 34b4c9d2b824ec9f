/*
 * Shows one app's install or download status as a button label over a progress bar, and acts on
 * taps. update stores the app and its update flag, then calls checkState. checkState shows Run for
 * an installed app whose version is at least the app's versionCode; otherwise resolveState reads
 * the DownloadManager task to set the label and progress. The click listener is rebuilt on each
 * check and acts on the state found then. While attached, changes to LocalAppService's app list
 * re-run the check; detaching clears appInfo and cancels the download job.
 */
package com.drarotia.launcher.main.widgets.download

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getVersionCode
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutAppDownloadBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded
import com.drarotia.launcher.main.widgets.download.ex.pauseDownload
import com.drarotia.launcher.main.widgets.download.ex.startDownload
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.utils.launchPackage
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import kotlinx.coroutines.Job

class AppDownloadButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    /**
     * Set by update and cleared on detach; while it is null the observer does nothing.
     */
    var appInfo: Sfgj.AppInfo? = null
    val binding: LayoutAppDownloadBinding = LayoutAppDownloadBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * The job returned by the last start or pause; it is cancelled before being replaced and on
     * attach and detach.
     */
    private var downloadJob: Job? = null
    /**
     * Only changes the label of a non-update Download state, choosing imme_download over
     * app_download_download.
     */
    var immediateDownload = false

    /**
     * The update flag last passed to update, reused whenever the observer or a click callback
     * re-runs checkState.
     */
    var updateMode = true

    // Refreshes the button when the local app list changes
    private val stateObserver = Observer<Any?> {
        appInfo?.let { checkState(it, updateMode) }
    }

    init {
        // The text size comes from appTextSize, defaulting to 12 dp in pixels, and is applied as
        // raw pixels; the typed array is recycled after reading.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AppDownloadButton
        )
        binding.button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelOffset(
                R.styleable.AppDownloadButton_appTextSize,
                12.dpToPx(this)
            ).toFloat()
        )
        a.recycle()

    }

    override fun init() {

    }

    private fun resolveState(app: Sfgj.AppInfo, expectUpdate: Boolean): BtnState {
        val task = DownloadManager.getTask(app.packageName)
        // A non-null state implies a non-null task, which is why the branches below use task!!.
        when (val value = task?.state?.value) {
            is DownloadState.Downloading -> {
                binding.button.text = context.getString(R.string.app_download_pause)
                value.progress.also { p ->
                    binding.progress.max = p.totalSize.toInt()
                    binding.progress.progress = p.downloadedSize.toInt()
                }
                // The progress bar uses the download's own totals, downloadedSize out of
                // totalSize.
                return BtnState.Downloading
            }
            is DownloadState.Succeed -> {
                binding.button.text = context.getString(
                    R.string.app_download_install
                )
                // With no progress or no known size the bar shows full, 100 of 100; otherwise
                // totalFileSize 2000 and progress 500 show a quarter.
                if (task!!.totalCurrentProgress() <= 0 || task.totalFileSize() <= 0) {
                    binding.progress.progress = 100
                    binding.progress.max = 100
                } else {
                    binding.progress.max = task.totalFileSize().toInt()
                    binding.progress.progress = task.totalCurrentProgress().toInt()
                }
                return BtnState.Complete
            }
            is DownloadState.Waiting -> {
                binding.button.text = context.getString(
                    R.string.app_download_waiting
                )
                if (task!!.totalCurrentProgress() <= 0 || task.totalFileSize() <= 0) {
                    binding.progress.progress = 100
                    binding.progress.max = 100
                } else {
                    binding.progress.max = task.totalFileSize().toInt()
                    binding.progress.progress = task.totalCurrentProgress().toInt()
                }
                // A waiting task counts as Downloading, so a tap pauses it.
                return BtnState.Downloading
            }
            else -> {
                // Covers no task and any other state; an expected update takes the label before
                // immediateDownload is checked.
                binding.button.text = context.getString(
                    if (expectUpdate) R.string.app_download_update
                    else {
                        if (immediateDownload) {
                            R.string.imme_download
                        } else {
                            R.string.app_download_download
                        }
                    }
                )
                if (task == null || task.totalCurrentProgress() <= 0 || task.totalFileSize() <= 0) {
                    binding.progress.progress = 100
                    binding.progress.max = 100
                } else {
                    binding.progress.max = task.totalFileSize().toInt()
                    binding.progress.progress = task.totalCurrentProgress().toInt()
                }
                return BtnState.Download
            }
        }
    }

    fun checkState(app: Sfgj.AppInfo, update: Boolean = true) {
        // A lookup failure, such as the package not being installed, leaves localApp null.
        var localApp = try {
            context.packageManager.getPackageInfo(app.packageName, 0)
        } catch (th: Throwable) {
            null
        }
        val state = if (localApp != null) {
            // Installed version 12 against versionCode 12 gives Run; installed 11 against 12
            // resolves the download state with the update flag.
            if (getVersionCode(localApp) >= app.versionCode) {
                binding.button.text = context.getString(R.string.app_download_run)
                binding.progress.progress = 100
                binding.progress.max = 100
                BtnState.Run
            } else {
                resolveState(app, update)
            }
        } else {
            // An app that is not installed is never labelled as an update.
            resolveState(app, false)
        }
        // Replaced on every check, so each tap acts on the state found by the latest checkState.
        binding.root.setOnClickListener {
            // When isThrottled(500L) is true, the tap ends with no action.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            LogUtils.d("root state click__")
            when (state) {
                BtnState.Download -> {
                    downloadJob?.cancel()
                    downloadJob = null
                    // Start and pause both call checkState again with updateMode, so the label
                    // follows the new task state.
                    downloadJob = app.startDownload({
                        checkState(app, updateMode)
                    }, false)
                }
                BtnState.Downloading -> {
                    downloadJob?.cancel()
                    downloadJob = null
                    downloadJob = app.pauseDownload {
                        checkState(app, updateMode)
                    }
                }
                BtnState.Complete -> {
                    installDownloaded(app.packageName)
                }
                BtnState.Run -> {
                    // The launch is recorded in the app history before the package is started.
                    AppHistoryService.getInstance().saveAction(app.packageName)
                    launchPackage(app.packageName)
                }
                else -> {}
            }
        }
    }

    fun update(app: Sfgj.AppInfo, expectUpdate: Boolean = true) {
        appInfo = app
        updateMode = expectUpdate
        checkState(app, expectUpdate)
        // The observer is registered here only when attached; otherwise onAttachedToWindow
        // registers it later, with this view as lifecycle owner.
        if (isAttachedToWindow) {
            downloadJob?.cancel()
            downloadJob = null
            this.appInfo?.let {
                LocalAppService.getInstance().apps.observe(this, stateObserver)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        downloadJob?.cancel()
        downloadJob = null
        this.appInfo?.let {
            LocalAppService.getInstance().apps.observe(this, stateObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing appInfo makes stateObserver do nothing until update is called again; updateMode
        // returns to its default.
        appInfo = null
        updateMode = true
        downloadJob?.cancel()
        downloadJob = null
    }

    companion object {
        const val DEFAULT_STATE = 0x0
    }
}
