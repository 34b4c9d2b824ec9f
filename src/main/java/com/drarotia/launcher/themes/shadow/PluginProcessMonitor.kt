/*
 * Polls once a second, on its own single thread, whether the process named
 * "com.drarotia.launcher:bduitheme" is running, and reacts when it is not. If inBackground is
 * false, a dead process makes it finish every app task and kill the current process. Otherwise it
 * relaunches PluginTipsActivity for up to six attempts, then falls back to "theme_default",
 * removes the plugin theme, exits the plugin and ends the loop. retryCount and lastRetryTime are
 * touched only inside the monitor loop.
 */
package com.drarotia.launcher.themes.shadow

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.PluginTipsActivity
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

object PluginProcessMonitor {
    // 监控协程管理
    private val monitorScope = CoroutineScope(newSingleThreadContext("PluginProcessMonitor"))
    /**
     * startMonitoring checks this handle, so a call while the loop is active launches nothing.
     */
    var monitorJob: Job? = null

    // 重试计数与上次重试时间
    private var lastRetryTime = 0L
    private var retryCount = 0

    /**
     * Volatile so writes from other threads reach the monitor loop; null takes the relaunch
     * branch, the same as true.
     */
    @Volatile
    var inBackground: Boolean? = null

    /**
     * 检查插件进程是否运行
     */
    fun isPluginProcessRunning(): Boolean {
        try {
            val context = App.app
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Any exception, for example from iterating a null list, is caught below and reported
            // as not running.
            val runningProcesses = am.runningAppProcesses
            for (process in runningProcesses) {
                if (process.processName == "com.drarotia.launcher:bduitheme") {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
    /**
     * 进程监控方法
     */
    fun startMonitoring() {
        if (monitorJob?.isActive == true) {
            return
        }

        monitorJob = monitorScope.launch {
            while (isActive) {
                val processRunning = isPluginProcessRunning()
                if (processRunning) {
                    // 进程存活超过 7 秒，重置重试计数
                    if (System.currentTimeMillis() - lastRetryTime >= 7000) {
                        // Example: last retry at 10000 ms and a live process seen at 17000 ms
                        // gives 7000, so the count is cleared; a check at 16000 ms leaves both
                        // fields alone.
                        retryCount = 0
                        lastRetryTime = System.currentTimeMillis()
                    }
                } else if (inBackground == false) {
                    // 进程死了，判断是否在车机后台
                    Log.i("PluginProcessMonitor", "Plugin process died in background, killing main process")

                    // 在后台时结束所有任务并杀死主进程
                    val appTasks = (App.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .appTasks
                    for (task in appTasks) {
                        task.finishAndRemoveTask()
                    }
                    // The return stops the loop after the kill call.
                    Process.killProcess(Process.myPid())
                    return@launch
                } else {
                    // 进程死了，重试拉起
                    lastRetryTime = System.currentTimeMillis()
                    // Example: while the process stays dead, each one-second pass raises the
                    // count; passes 1 to 6 relaunch and pass 7 falls back.
                    retryCount++

                    if (retryCount <= 6) {
                        try {
                            // Skips the launch if the job was cancelled meanwhile.
                            if (!isActive) {
                                return@launch
                            }
                            val activity = Intent(App.app, PluginTipsActivity::class.java).apply {
                                // NEW_TASK is required to start an activity from the application
                                // context.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            App.app.startActivity(activity)
                         } catch (e: Exception) {
                            Log.e("PluginProcessMonitor", "启动插件主题失败: 当前重试次数: $retryCount", e)
                        }
                    } else {
                        // 累计重试次数超过 6 次，回退到默认主题并注销插件
                        retryCount = 0
                        // A later startMonitoring call begins with a fresh count.
                        lastRetryTime = 0

                        ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.theme_load_fallback))
                        // The loop thread waits while the theme switch, wallpaper clearing and
                        // plugin removal run on the main thread.
                        withContext(Dispatchers.Main) {
                            HomeThemeService.getInstance().setCurTheme(
                                "theme_default", true
                            )
                            PluginWallpaperService.clearAll()
                            Shadow.removePluginTheme(App.app)
                        }
                        Utils.jumpToMainActivity()
                        Shadow.exitPlugin(App.app)
                        // Ends the coroutine as a cancellation, so monitorJob becomes inactive and
                        // startMonitoring can launch again.
                        throw CancellationException()
                    }
                }
                // Sets the poll interval and lets monitorJob.cancel() stop the loop here.
                delay(1000L)
            }
        }
    }
}
