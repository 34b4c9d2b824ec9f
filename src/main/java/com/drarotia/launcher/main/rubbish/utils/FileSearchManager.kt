/*
 * Finds storage roots and walks them recursively, offering every file to each registered searcher.
 * scanStorageRoots checks the direct children of a directory for folders whose names end in
 * "sdcard" and resolves them through links. It adds each distinct result to storageRoots, falling
 * back to the external storage directory when none is found. scanDirectory then descends
 * depth-first and passes each file in a writable directory to collectApk on every searcher. Both
 * lateinit lists must be assigned before the scans that read them.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.Locale

class FileSearchManager {

    /**
     * Read by scanDirectory. If it is unassigned, the first file reached throws and aborts the
     * scan.
     */
    lateinit var fileSearchers: ArrayList<IFileSearcher<LocalApkFileInfo>>

    /**
     * Holds distinct canonical directories. If it is unassigned, scanStorageRoots catches the
     * access error and adds nothing.
     */
    lateinit var storageRoots: ArrayList<File>

    fun scanStorageRoots(f: File) {

        try {
            val files = f.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (index in files.indices) {
                    val path = files[index].path
                    val canonicalPath = resolveCanonical(files[index]).path
                    LogUtils.d("filepath"," n = $path r = $canonicalPath")
                    // 目录名以sdcard结尾
                    if (files[index].isDirectory && files[index].name.lowercase(Locale.getDefault()).endsWith("sdcard")) {
                        var found = false
                        // Resolving first makes a link and its target compare equal. For example,
                        // "/sdcard" pointing to "/storage/emulated/0" is not added twice.
                        val sdcard = resolveCanonical(files[index])
                        // 避免该大小同时打开2个相同目录的情况
                        if (sdcard.isDirectory) {
                            // This is a linear path comparison against every known root, so a
                            // duplicate only sets found and is skipped.
                            for (rootIndex in storageRoots.indices) {
                                if (sdcard == storageRoots[rootIndex]) {
                                    found = true
                                }
                            }
                            if (!found) {
                                storageRoots.add(sdcard)
                            }
                        }
                    }
                }
            }
            // The list is not cleared between calls, so the fallback applies only when no root
            // exists from this call or an earlier one.
            if (storageRoots.size == 0) {
                val sdcard = resolveCanonical(Environment.getExternalStorageDirectory())
                if (sdcard.isDirectory) {
                    storageRoots.add(sdcard)
                }
            }

            for (dir in storageRoots) {
                LogUtils.d("filepath","fffff r = ${dir.path}")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * @param dir 开始扫描的目录
     */
    fun scanDirectory(dir: File) {
        // listFiles returns null for an unreadable path or a plain file, and then nothing is
        // scanned.
        val files = dir.listFiles()
        if (files != null) {
            for (i in files.indices) {
                if (files[i].isDirectory) {
                    scanDirectory(files[i])
                } else {
                    var writeable = false
                    try {
                        // The parent is the directory being listed, so the check runs once per
                        // file against the same folder.
                        writeable = files[i].parentFile.canWrite()
                    } catch (checkWritables: Exception) {
                        checkWritables.printStackTrace()
                    }
                    // 跳过所在目录不可写的文件
                    if (writeable) {
                        // If one searcher throws, the remaining searchers skip this file, but the
                        // walk goes on.
                        try {
                            for (fileSearcher in fileSearchers) {
                                fileSearcher.collectApk(files[i])
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun resolveCanonical(f: File): File {
            try {
                if (f.canonicalFile == f) {
                    return f
                }else{
                    LogUtils.d("filepath"," rrrr = ${f.path}")
                    return resolveCanonical( f.canonicalFile )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return f
        }
    }
}
