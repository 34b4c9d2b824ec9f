/*
 * Gathers diagnostic text about the app and the device, plus the recorded user actions and
 * permission results, and passes each block to the write method of one shared LBydInfo, which
 * saves it to its own file under the log directory. Callers record entries through logger or
 * getPermissions() while the app runs, then call writeLogs to save everything. writeLogs reads the
 * action map and the permission buffer without clearing them, so both keep growing between calls.
 * The lazily built single instance in the companion is what lets all callers reach the same
 * buffers.
 */
package com.drarotia.launcher.service.system.log

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SDCardUtils
import com.efs.sdk.base.core.util.PackageUtil
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.screenHeight
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.tools.CommonScope
import com.umeng.commonsdk.UMConfigure
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class AppLogService {
    /**
     * The thread-safe map is assigned here because LUserActionInfo declares it lateinit, and
     * reading actions before this assignment would throw.
     */
    private val userActions: LUserActionInfo = LUserActionInfo().apply { actions = ConcurrentHashMap() }
    fun getUserActions() = userActions

    /**
     * A StringBuffer is assigned for the same reason, and its synchronized methods keep concurrent
     * appends from recordPermission intact.
     */
    private val permissions: LPermissionInfo = LPermissionInfo().apply { log = StringBuffer() }
    fun getPermissions() = permissions

    /**
     * Serves only as a writer: its inherited write is the single path to disk for the device,
     * action, permission and package blocks.
     */
    private val packages : LBydInfo = LBydInfo()

    /**
     * Each write call launches its own coroutine, so the files may not exist yet when this method
     * returns.
     */
    fun writeLogs() {
        val app = App.instance
        // app 版本信息
        val versionCode = PackageUtil.getAppVersionCode(app)
        val versionName = PackageUtil.getAppVersionName(app)
        val sb1 = StringBuffer().apply {
            append("versionName:")
            append(versionName)
            append("--versionCode").append(versionCode)
        }.toString()
        // 车机分辨率
        val screenWidth = app.screenWidth()
        val screenHeight = app.screenHeight()
        val sb2 = StringBuffer().apply {
            append("screen:")
            append(screenWidth)
            append("*")
            append(screenHeight)
        }.toString()
        // 车机内存
        var total: Long = 0
        var availableSize = ""
        var totalSize = ""
        // Both sizes come from external storage; on any exception the strings stay empty and the
        // device block is still written.
        try {
            val externalTotalSize = SDCardUtils.getExternalTotalSize()
            val externalAvailableSize = SDCardUtils.getExternalAvailableSize()
            // availableSize is formatted from the total minus the available size, clamped to zero,
            // so 64 GB total with 20 GB available gives 44 GB, and a larger available figure gives
            // 0 instead of a negative size.
            total = externalTotalSize - externalAvailableSize
            total = total.coerceAtLeast(0)
            availableSize = ConvertUtils.byte2FitMemorySize(total, 1)
            totalSize = ConvertUtils.byte2FitMemorySize(externalTotalSize, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 车机运行内存
        var totalMem: Long = 0
        var memorySizeValue: String? = ""
        var availableMemSizeValue: String? = ""
        var isLowMemory = false
        // Failures here are swallowed without a trace, which leaves empty strings and isLowMemory
        // set to false.
        try {
            val activityManager =
                App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            totalMem = info.totalMem
            memorySizeValue = ConvertUtils.byte2FitMemorySize(totalMem, 1)
            val availMem = info.availMem
            availableMemSizeValue = ConvertUtils.byte2FitMemorySize(availMem, 1)
            isLowMemory = info.lowMemory
        } catch (e: Throwable) {
        }
        // umid
        val umidString = UMConfigure.getUMIDString(App.instance)

        val sb3 = StringBuffer().apply {
            append("OS:").append("Android" + Build.VERSION.RELEASE).append("\n")
            append("API Level").append(Build.VERSION.SDK_INT).append("\n")
            append("Brand:").append(Build.BRAND).append("\n")
            append("Model:").append(Build.MODEL).append("\n")
            append("内存使用：").append(availableSize).append(" 总计：").append(totalSize).append("\n")
            append("运存总计：").append(memorySizeValue).append(" 可用：").append(availableMemSizeValue)
                .append(" isLowMemory:").append(isLowMemory).append("\n")
            append("umid:").append(umidString).append("\n")
        }.toString()
        // The three strings become three entries of the device file, and write then adds the
        // network line after them.
        packages.write(IAppLogInfo.FO_DEVICE, sb1, sb2, sb3)


        // Builds one line per action type, so type "tap" with the buffer "open; close; " prints
        // "tap:open; close; ".
        val builder = StringBuilder()
        userActions.actions.forEach {
            builder.append("${it.key}:${it.value}").append("\n")
        }
        packages.write(IAppLogInfo.FO_ACTION, builder.toString())


        val log = permissions.log
        // The permission file is written only when something was recorded; with an empty buffer,
        // any earlier file stays as it was.
        if (!TextUtils.isEmpty(log)) {
            packages.write(IAppLogInfo.FO_PERMISSIONS, log.toString())
        }
        // The package list is gathered only when File(FO_PACKAGES) does not exist, and the check
        // uses the bare file name.
        if (!File(IAppLogInfo.FO_PACKAGES).exists()) {
            runCatching {
                CommonScope.scope().launch {
                    val mainIntent = Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }

                    val mPackageManager = App.instance.packageManager
                    // Only packages with a launcher activity are listed; a package with several
                    // such activities appears once for each one.
                    val resolveInfo = mPackageManager.queryIntentActivities(mainIntent, 0)
                    val buffer = StringBuffer("---packages list---")
                    resolveInfo.forEach {
                        // getPackageInfo throws for a package it cannot find, which ends the
                        // coroutine before the list is written.
                        val packageInfo = mPackageManager.getPackageInfo(
                            it.activityInfo.packageName, 0
                        )
                        buffer.append("\n")
                            .append("[packageName:${it.activityInfo.applicationInfo.packageName} ")
                            .append("versionName:${packageInfo.versionName} ")
                            .append("versionCode:${packageInfo.versionCodeCompat()}]")
                    }
                    packages.write(IAppLogInfo.FO_PACKAGES, buffer.toString())
                }
            }
        }
    }

    /**
     * Records user actions by type into the action map that writeLogs writes out, one
     * "type:actions" line per type.
     */
    inner class Logger {
        /**
         * getOrPut on the concurrent map keeps one buffer per type even when two threads log a new
         * type at the same time, and each message is followed by "; ".
         */
        fun log(type: String, message: String) {
            userActions.actions.getOrPut(type) { StringBuffer() }.append(message).append("; ")
        }

        /**
         * Alias for log, with the same effect.
         */
        fun record(type: String, message: String) = log(type, message)
    }

    /**
     * One Logger per service, writing into the service's shared action map.
     */
    val logger = Logger()

    companion object {
        // lazy uses synchronized initialization by default, so the first access builds exactly one
        // instance.
        val instance: AppLogService by lazy { AppLogService() }

        fun get(): AppLogService = instance
    }
}

/** The package's version code as a Long (versionCode plus versionCodeMajor). */
private fun android.content.pm.PackageInfo.versionCodeCompat(): Long =
    androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(this)
