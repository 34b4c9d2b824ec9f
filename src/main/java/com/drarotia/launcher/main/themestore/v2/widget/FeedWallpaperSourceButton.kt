/*
 * Shows a download-or-open button for an app named by a wallpaper's distribution info, and acts as
 * its own LifecycleOwner so its coroutines and LiveData follow the view's window. bind stores the
 * info and fetches the app record in lifecycleScope; if a record is found, it shows the view and
 * runs checkState. checkState picks a BtnState from install status or the download task and
 * redraws the progress bar and text. It also resets the click listener, so each click reaches
 * checkClick with the state last drawn, and download callbacks call checkState again. Attach,
 * detach and window visibility move the registry through CREATED, STARTED/RESUMED and DESTROYED,
 * and the app-list observer is added only once appInfo is set.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSourceAppDownloadBinding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.main.themestore.v2.SourceModel
import com.drarotia.launcher.main.widgets.download.ex.BtnState
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded
import com.drarotia.launcher.main.widgets.download.ex.pauseDownload
import com.drarotia.launcher.main.widgets.download.ex.startDownload
import com.drarotia.launcher.service.local.LocalAppService
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 来源于第三方渠道应用
class FeedWallpaperSourceButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    LifecycleOwner {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =
        LayoutSourceAppDownloadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bind; the !! reads in checkState and checkClick require bind to have run first.
     */
    private var distributionInfo: WallpaperStoreOuterClass.AppDistributionInfo? = null
    var appInfo: Sfgj.AppInfo? = null
    /**
     * Becomes true only when a check finds the package installed after an earlier check in this
     * view found it missing.
     */
    private var wasInstalled = false
    /**
     * Starts true and turns false the first time checkState sees the package absent, so an app
     * that was installed from the start never sets wasInstalled.
     */
    private var initialized = true

    private val stateObserver = ObserverDispatcher(this, 9)
    /**
     * Held as a replaceable Lazy so onDetachedFromWindow can swap in a fresh registry; the getter
     * always reads the current one, so lifecycle and lifecycleScope follow the swap.
     */
    private var registryLazy = lazy { LifecycleRegistry(this) }
    private val registry: LifecycleRegistry
        get() = registryLazy.value

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Holds the job returned by startDownload or pauseDownload; each new click action and each
     * attach or detach cancels the previous job first.
     */
    private var downloadJob: Job? = null

    fun bind(distributionInfo: WallpaperStoreOuterClass.AppDistributionInfo) {
        this.distributionInfo = distributionInfo
        // Stays hidden until the lookup resolves, so content from a previous bind is not shown in
        // the meantime.
        hide()
        lifecycleScope.launch {
            // Runs in the view's own lifecycleScope, so a detach, which sets the registry to
            // DESTROYED, cancels a lookup that is still in flight.
            appInfo = SourceModel.fetchAppInfo(distributionInfo.packageName)
            if (appInfo == null) {
                hide()
                return@launch
            }
            show()
            checkState(appInfo!!)

            // 如果当前 window 已经是 attached 状态，需要二次触发监听
            if (isAttachedToWindow) {
                // onAttachedToWindow skips observing while appInfo is null, so when the fetch
                // finishes after attach, these lines repeat its steps.
                downloadJob?.cancel()
                downloadJob = null
                if (appInfo != null) {
                    LocalAppService.getInstance().apps.observe(this@FeedWallpaperSourceButton, stateObserver)
                }
            }
        }
    }

    private fun checkClick(appInfo: Sfgj.AppInfo, state: BtnState) {
        EventManager.onSimpleEvent(
            "click_source_app_button",
            mapOf(
                Pair("app_id", appInfo.id),
                Pair("app_name", appInfo.title)
            )
        )

        // state is the value captured when checkState set the listener; it is not re-read here.
        when (state) {
            BtnState.Run -> {
                // 打开应用
                val uri = Uri.parse(distributionInfo!!.jumpLink)
                // For Run, the jump link is opened with ACTION_VIEW, and setPackage limits
                // resolution to the app's own package.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(appInfo.packageName)
                context.startActivity(intent)
            }

            BtnState.Download -> {
                // 下载
                EventManager.onSimpleEvent(
                    "click_source_button_download_app",
                    mapOf(
                        Pair("app_id", appInfo.id),
                        Pair("app_name", appInfo.title),
                    )
                )
                // Any earlier job is cancelled before a new download starts; the callback passed
                // in is checkState, so the button is redrawn whenever startDownload invokes it.
                downloadJob?.cancel()
                downloadJob = null

                downloadJob = appInfo.startDownload({ checkState(appInfo) }, false)
            }

            BtnState.Downloading -> {
                // 暂停
                downloadJob?.cancel()
                downloadJob = null
                // Downloading, which a Waiting task also maps to, pauses the task and redraws
                // through the same callback.
                downloadJob = appInfo.pauseDownload { checkState(appInfo) }
            }

            BtnState.Complete -> {
                // 安装
                installDownloaded(appInfo.packageName)
                // Complete installs the downloaded package and then logs the event; any other
                // state does nothing on click.
                EventManager.onSimpleEvent(
                    "source_app_button_download_complete",
                    mapOf(
                        Pair("app_id", appInfo.id),
                        Pair("app_name", appInfo.title),
                    )
                )
            }

            else -> {

            }
        }
    }


    fun checkState(appInfo: Sfgj.AppInfo) {
        // getPackageInfo throws when the package is not installed; runCatching turns that into
        // null, which selects the not-installed path.
        val pi = kotlin.runCatching {
            context.packageManager.getPackageInfo(appInfo.packageName, 0)
        }.getOrNull()
        // An installed app always wins over any download task state and gives Run.
        val state = if (pi != null) {
            // 应用已安装
            if (!wasInstalled && !initialized) {
                // 之前没有安装过，现在安装了
                wasInstalled = true
            }
            binding.group.hide()
            binding.progress.progressDrawable =
                AppCompatResources.getDrawable(context, R.drawable.shape_source_app_download_bg)
            binding.initHintText.text = context.getString(
                R.string.open_check,
                distributionInfo!!.appName
            )
            binding.progress.progress = 100
            binding.progress.max = 100
            BtnState.Run
        } else {
            initialized = false
            // With no task, task?.state?.value is null and falls into the Failed branch, which
            // shows the initial hint and gives BtnState.Download.
            val task = DownloadManager.getTask(appInfo.packageName)
            when (val downloadState = task?.state?.value) {
                is DownloadState.Downloading -> {
                    // 正在下载
                    binding.group.show()
                    binding.downloadOrPauseIcon.show()
                    binding.initHintText.hide()
                    binding.button.text = context.getString(R.string.app_download_pause)
                    binding.downloadOrPauseIcon.setImageResource(R.drawable.svg_pause)
                    binding.progress.progressDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.shape_source_app_download_bg)

                    val pro = downloadState.progress
                    // 先设置最大值，避免进度被旧的最大值截断
                    binding.progress.max = (pro.totalSize).toInt()
                    binding.progress.progress = (pro.downloadedSize).toInt()
                    BtnState.Downloading
                }

                is DownloadState.Stopped -> {
                    // Only a stopped task with non-zero progress and size shows the paused bar.
                    // For example, 30 of 120 bytes draws a quarter-filled bar labelled continue. A
                    // stopped task with nothing downloaded looks like a fresh one, and both cases
                    // give Download.
                    if (task != null && task.totalCurrentProgress() > 0 && task.totalFileSize() > 0) {
                        // 暂停状态
                        binding.progress.progressDrawable = AppCompatResources.getDrawable(
                            context,
                            R.drawable.shape_source_app_paused_download_bg
                        )

                        binding.group.show()
                        binding.initHintText.hide()
                        binding.button.text = context.getString(R.string.continue_download)
                        // Max is set before progress so the value is not clamped by an older,
                        // smaller max.
                        binding.progress.max = (task.totalFileSize()).toInt()
                        binding.progress.progress = (task.totalCurrentProgress()).toInt()
                        binding.downloadOrPauseIcon.setImageResource(R.drawable.svg_download)
                    } else {
                        binding.group.hide()
                        binding.initHintText.show()
                        binding.initHintText.text = context.getString(
                            R.string.open_check,
                            distributionInfo!!.appName
                        )

                        binding.progress.progress = 100
                        binding.progress.max = 100
                    }

                    // 下载
                    BtnState.Download
                }

                is DownloadState.Failed, null -> {
                    binding.progress.progressDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.shape_source_app_download_bg)
                    binding.group.hide()
                    binding.initHintText.show()
                    binding.initHintText.text = context.getString(
                        R.string.open_check,
                        distributionInfo!!.appName
                    )
                    binding.progress.progress = 100
                    binding.progress.max = 100

                    // 下载
                    BtnState.Download
                }

                is DownloadState.Succeed -> {
                    binding.group.hide()
                    binding.initHintText.show()
                    binding.progress.progressDrawable = AppCompatResources.getDrawable(
                        context,
                        R.drawable.shape_source_app_download_bg
                    )
                    binding.initHintText.text = context.getString(R.string.app_download_install)
                    // The state came from task, so task is non-null here; without usable sizes,
                    // the bar is shown full.
                    if (task!!.totalCurrentProgress() > 0 && task.totalFileSize() > 0) {
                        binding.progress.max = task.totalFileSize().toInt()
                        binding.progress.progress = task.totalCurrentProgress().toInt()
                    } else {
                        binding.progress.progress = 100
                        binding.progress.max = 100
                    }
                    // 下载完成
                    BtnState.Complete
                }

                is DownloadState.Waiting -> {
                    // 等待下载
                    binding.group.show()
                    binding.downloadOrPauseIcon.show()
                    binding.initHintText.hide()
                    binding.progress.progressDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.shape_source_app_download_bg)
                    binding.downloadOrPauseIcon.setImageResource(R.drawable.svg_pause)
                    binding.button.text = context.getString(R.string.app_download_waiting)

                    if (task!!.totalCurrentProgress() > 0 && task.totalFileSize() > 0) {
                        binding.progress.max = task.totalFileSize().toInt()
                        binding.progress.progress = task.totalCurrentProgress().toInt()
                    } else {
                        binding.progress.progress = 100
                        binding.progress.max = 100
                    }

                    // Waiting returns Downloading, so a click pauses it, matching the pause icon
                    // drawn above.
                    BtnState.Downloading
                }
            }
        }
        // The listener is replaced on every check so it captures the state just drawn; clicks are
        // dropped whenever isThrottled(500) returns true.
        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            checkClick(appInfo, state)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CREATED is not enough for LiveData to deliver; updates start only once
        // onWindowVisibilityChanged moves the registry to STARTED.
        registry.currentState = Lifecycle.State.CREATED

        downloadJob?.cancel()
        downloadJob = null

        // Before bind's fetch completes, appInfo is null, so observing is left to bind.
        if (appInfo != null) {
            LocalAppService.getInstance().apps.observe(this, stateObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED removes the LiveData observer and cancels lifecycleScope, including a pending
        // fetch from bind.
        registry.currentState = Lifecycle.State.DESTROYED
        // A fresh registry lets a later bind and reattach run with a live lifecycleScope.
        registryLazy = lazy { LifecycleRegistry(this) }
        // Cleared so that a reattach without a new bind does not start observing.
        appInfo = null
        downloadJob?.cancel()
        downloadJob = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            // ZERO has the same value as View.VISIBLE, so this branch runs when the window becomes
            // visible.
            Companion.ZERO -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            // A hidden window pauses and stops the registry, so LiveData delivery halts until the
            // window is visible again.
            View.INVISIBLE, View.GONE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }


}
