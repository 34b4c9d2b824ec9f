/*
 * Gathers a one-off diagnostic snapshot and writes it through Logger as info records: DEVICE_INFO
 * with build, screen, storage and memory figures, USER_INFO with the analytics id and login state,
 * and APP_LIST as a count line followed by one line per launcher package. Each system probe is
 * wrapped in runCatching, so a failing call yields empty or fallback values instead of aborting
 * the snapshot. App storage comes from StorageStatsManager on API 26 and above, and otherwise, or
 * when that query fails, from fallbackStorage's directory walk. The suspend function ends by
 * waiting on the file logger's flush when one is set.
 */
package com.drarotia.launcher.log

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.text.format.Formatter
import com.blankj.utilcode.util.ConvertUtils
import com.efs.sdk.base.core.util.PackageUtil
import com.sf.base.User
import com.drarotia.launcher.base.extensions.getScreenHeight
import com.drarotia.launcher.base.extensions.getScreenWidth
import com.umeng.commonsdk.UMConfigure
import java.io.File

/**
 * 上传日志快照写入器
 *
 * 统一封装「设备信息 / 用户信息 / 已安装应用」三段式写入，写入后等待文件日志写入完成。
 */
object UploadSnapshotLogger {

    /** 写入设备信息、用户信息与已安装应用列表，并在 [Logger.fileLogger] 存在时等待其写入完成 */
    suspend fun writeSnapshot(context: Context, userInfo: User.UserInfo?) {
        // The sizes are for the partition holding /data, and available bytes means space usable by
        // apps; if StatFs throws, both strings become empty and the snapshot carries on.
        val (storageAllSize, storageFreeSize) = runCatching {
            val path = Environment.getDataDirectory().absolutePath
            val stat = StatFs(path)
            val total = stat.totalBytes
            val free = stat.availableBytes
            Formatter.formatFileSize(context, total) to Formatter.formatFileSize(context, free)
        }.getOrElse { "" to "" }

        // queryStatsForPackage exists only from API 26; any exception there yields null, which
        // falls through to the directory estimate.
        val appStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runCatching {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val applicationInfo = context.applicationInfo
                val storageStats = storageStatsManager.queryStatsForPackage(
                    applicationInfo.storageUuid, applicationInfo.packageName, Process.myUserHandle()
                )
                val appBytes = storageStats.appBytes
                val cacheBytes = storageStats.cacheBytes
                // StorageStats data bytes include cache, so cache is subtracted to keep the three
                // parts disjoint; for example, data 50 MB with cache 20 MB reports data 30 MB.
                val dataBytes = storageStats.dataBytes - cacheBytes
                DeviceInfoLogger.AppStorage(appBytes, dataBytes, cacheBytes)
            }.getOrNull() ?: fallbackStorage(context)
        } else fallbackStorage(context)

        val cacheSize = appStorage.cacheBytes
        val dataSize = appStorage.dataBytes
        val appSize = appStorage.appBytes

        // The total is the sum of the three disjoint parts, for example 40 MB app plus 30 MB data
        // plus 20 MB cache gives 90 MB.
        val allSize = appSize + dataSize + cacheSize
        val appStorageAll = Formatter.formatFileSize(context, allSize)  // 应用占用存储
        val appStorageApp = Formatter.formatFileSize(context, appSize)  // 应用安装包大小
        val appStorageData = Formatter.formatFileSize(context, dataSize) // 应用数据大小
        val appStorageCache = Formatter.formatFileSize(context, cacheSize) // 应用缓存大小

        // ConvertUtils formats both memory sizes with one decimal place; on failure the default
        // Triple gives empty strings and lowMemory false.
        val (memoryTotal: String, memoryAvailable: String, lowMemory: Boolean) = kotlin.runCatching {
            // 获取系统总内存 和 当前可用内存
            val memInfo = ActivityManager.MemoryInfo()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memInfo)
            Triple(
                ConvertUtils.byte2FitMemorySize(memInfo.totalMem, 1),
                ConvertUtils.byte2FitMemorySize(memInfo.availMem, 1),
                memInfo.lowMemory
            )
        }.getOrDefault(Triple("", "", false))

        val versionName = PackageUtil.getAppVersionName(context)
        val versionCode = PackageUtil.getAppVersionCode(context)
        val brand = Build.BRAND
        val model = Build.MODEL
        val screenWidth = context.getScreenWidth()
        val screenHeight = context.getScreenHeight()
        val osVersion = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        val deviceInfoMsg =
            "versionName=$versionName " + "versionCode=$versionCode " + "brand=$brand " + "model=$model " + "screen=${screenWidth}x${screenHeight} " + "android=$osVersion " + "apiLevel=$apiLevel " + "storageTotal=$storageAllSize " + "storageAvailable=$storageFreeSize " + "appStorage=$appStorageAll " + "appStorageApp=$appStorageApp " + "appStorageData=$appStorageData " + "appStorageCache=$appStorageCache " + "memoryTotal=$memoryTotal " + "memoryAvailable=$memoryAvailable " + "lowMemory=$lowMemory"
        Logger.i("DEVICE_INFO", deviceInfoMsg)

        // openId is appended only when it is non-empty, so a logged-in user with a blank openId
        // shows login=true and no openId field.
        val openId = userInfo?.openId ?: ""
        val userInfoMsg = StringBuilder().apply {
            append("umid=").append(UMConfigure.getUMIDString(context))
            append(" login=").append(userInfo != null)
            if (openId.isNotEmpty()) {
                append(" openId=").append(openId)
            }
        }.toString()
        Logger.i("USER_INFO", userInfoMsg)

        /**
         * 已安装应用列表
         */
        val packageManager = context.packageManager
        // 读取桌面应用
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Several launcher activities from one package collapse to the first one seen, and sorting
        // by package name keeps the order stable between snapshots; if the query fails, the log
        // shows count=0 and no entries.
        val appInfoList = kotlin.runCatching {
            packageManager.queryIntentActivities(intent, 0).map {
                val packageName = it.activityInfo.packageName
                val appName = it.loadLabel(packageManager).toString()
                packageName to appName
            }.distinctBy { it.first }.sortedBy { it.first }
        }.getOrDefault(emptyList())
        Logger.i("APP_LIST", "count=${appInfoList.size}")
        for ((index, appInfo) in appInfoList.withIndex()) {
            Logger.i("APP_LIST", "index=$index pkg=${appInfo.first} appName=${appInfo.second}")
        }
        // This runs last so the flush covers all three record groups; with no file logger set, the
        // call is skipped and nothing waits.
        Logger.fileLogger?.flushAndAwait()
    }

    // 无法通过 StorageStatsManager 获取时，按目录大小估算应用占用
    private fun fallbackStorage(context: Context): DeviceInfoLogger.AppStorage {
        val applicationInfo = context.applicationInfo
        // The base APK plus any split APKs make up the installed code size.
        val apkFiles = buildList {
            add(File(applicationInfo.sourceDir))
            applicationInfo.splitSourceDirs?.forEach { add(File(it)) }
        }
        val appBytes = DeviceInfoLogger.calculateTotalBytes(apkFiles)
        // cacheDir and codeCacheDir sit inside dataDir, so their size is measured once here and
        // later moved from data to cache.
        val internalCacheBytes = DeviceInfoLogger.calculateTotalBytes(listOf(context.cacheDir, context.codeCacheDir))
        val dataDirs = buildList {
            add(File(applicationInfo.dataDir))
            addAll(context.getExternalFilesDirs(null).filterNotNull())
            addAll(context.obbDirs.filterNotNull())
        }
        // Subtracting internal cache from the data walk avoids counting it twice; coerceAtLeast
        // stops a negative result if files change between walks, for example 10 MB data minus 12
        // MB cache gives 0.
        val dataBytes = (DeviceInfoLogger.calculateTotalBytes(dataDirs) - internalCacheBytes).coerceAtLeast(0L)
        // Null entries, returned for storage volumes that are not available, are dropped before
        // the external cache size is added to the internal cache total.
        val cacheBytes = DeviceInfoLogger.calculateTotalBytes(context.externalCacheDirs.filterNotNull()) + internalCacheBytes
        return DeviceInfoLogger.AppStorage(appBytes, dataBytes, cacheBytes)
    }
}
