/*
 * Collects APK archives met during a directory scan and keeps only those whose package is already
 * installed at the same or a newer version. collectApk filters files by the ".apk" suffix and
 * hands each path to parseApkInfo, which reads the archive through PackageManager and classifies
 * it with doType. Kept archives get their byte size recorded and are appended to apkFiles.
 * computeTotalLength then sums those sizes into totalFileLength, and reset clears both before a
 * new scan.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import java.io.File
import java.util.Locale

/**
 * 查找apk文件
 */
class ApkFileSearcher : IFileSearcher<LocalApkFileInfo> {

    val apkFiles: MutableList<LocalApkFileInfo> = ArrayList()
    val packageManager: PackageManager = App.app.packageManager

    var totalFileLength: Long = 0

    /**
     * Adds onto the existing total without zeroing it, so two calls without reset in between count
     * every file twice.
     */
    override fun computeTotalLength() {
        if (apkFiles.size > 0) {
            for (info in apkFiles) {
                totalFileLength += info.fileLength
            }
        }
    }

    override fun reset() {
        apkFiles.clear()
        totalFileLength = 0
    }

    override fun collectApk(file: File) {
        try {
            // The suffix check ignores case, so "Game.APK" is accepted as well as "game.apk".
            if (file.absolutePath.lowercase(Locale.getDefault()).endsWith(".apk")) {
                val path = file.absolutePath
                val info = parseApkInfo(path)
                if (info != null) {
                    // Only archives whose installed copy has the same version (INSTALLED) or a
                    // higher one (INSTALLED_BEFORE) are kept. UNINSTALLED and INSTALLED_UPDATE
                    // archives are dropped.
                    if (info.installType == LocalApkFileInfo.INSTALLED
                        || info.installType == LocalApkFileInfo.INSTALLED_BEFORE
                    ) {
                        info.fileLength = file.length()
                        apkFiles.add(info)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 解析APK基本信息
     */
    fun parseApkInfo(path: String): LocalApkFileInfo? {
        try {
            if (!TextUtils.isEmpty(path)) {
                // A null result, or one without applicationInfo, means the archive could not be
                // read, and the method falls through to return null.
                val packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
                if (packageInfo?.applicationInfo != null) {
                    val apkInfo = LocalApkFileInfo()
                    val applicationInfo = packageInfo.applicationInfo
                    // Points the application info at the archive itself, because an archive that
                    // is not installed has no installed source directory.
                    applicationInfo?.sourceDir = path
                    applicationInfo?.publicSourceDir = path
                    apkInfo.packageName = packageInfo.packageName
                    apkInfo.path = path
                    apkInfo.versionName = packageInfo.versionName
                    apkInfo.versionCode = packageInfo.versionCode
                    // The installed copy is looked up under the archive's own package name and
                    // version code.
                    apkInfo.installType = apkInfo.doType(
                        packageManager, apkInfo.packageName, apkInfo.versionCode
                    )
                    return apkInfo
                }
            }
        } catch (e: Exception) {
            LogUtils.d("calvatix_error", "无法解析路径：$path")
        }
        return null
    }

}
