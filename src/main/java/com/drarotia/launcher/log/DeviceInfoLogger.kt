/*
 * Sums the byte sizes of given files and directories, walking each directory breadth-first with a
 * queue. AppStorage holds app, data and cache byte counts.
 */
package com.drarotia.launcher.log

import java.io.File
import java.util.ArrayDeque

/**
 * 设备存储信息统计工具
 */
object DeviceInfoLogger {

    /**
     * 按规范路径去重后，累计文件大小；目录逐层遍历累加其中所有文件的大小。
     */
    @Suppress("DEPRECATION")
    fun calculateTotalBytes(targets: List<File>): Long {
        // The dedup key is the canonical path, or the absolute path if resolving it throws, so one
        // target listed twice is counted once.
        val unique = targets.distinctBy { runCatching { it.canonicalPath }.getOrElse { _ -> it.absolutePath } }
        return unique.sumOf { file ->
            if (!file.exists()) return@sumOf 0L
            if (file.isFile) {
                file.length()
            } else {
                var sum = 0L
                val queue = ArrayDeque<File>()
                queue.add(file)
                while (queue.isNotEmpty()) {
                    val cur = queue.removeFirst()
                    // A null listing, such as for an unreadable directory, is skipped and adds 0.
                    val children = cur.listFiles() ?: continue
                    for (child in children) {
                        // Directories are queued rather than sized, so only non-directory entries
                        // add their length.
                        if (child.isDirectory) {
                            queue.add(child)
                        } else {
                            sum += child.length()
                        }
                    }
                }
                sum
            }
        }
    }

    data class AppStorage(val appBytes: Long, val dataBytes: Long, val cacheBytes: Long)
}
