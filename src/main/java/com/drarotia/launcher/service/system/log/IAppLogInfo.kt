/*
 * Supplies the log file names and a default write method that every implementing class inherits.
 * write saves lines of text to one named file inside FileConfig.appLogDir on a background
 * coroutine.
 */
package com.drarotia.launcher.service.system.log

import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.cache.FileConfig
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.BufferedWriter
import java.io.File
import kotlinx.coroutines.launch

interface IAppLogInfo {

    companion object {
        const val FO_ACTION = "fo_action.txt"
        const val FO_PERMISSIONS = "fo_permission.txt"
        const val FO_DEVICE = "fo_device.txt"
        const val FO_PACKAGES = "fo_package.txt"
    }

    /**
     * Returns at once; I/O errors are printed and swallowed, and the writer is closed in finally
     * even when writing stops partway.
     */
    fun write(path: String, vararg contentLine: String) {
        CommonScope.scope().launch {
            var bf: BufferedWriter? = null
            try {
                val file = File(FileConfig.appLogDir)
                if (!file.exists()) {
                    // mkdir creates only the last directory level, and its result is not checked,
                    // so a failure shows up when the writer is opened.
                    file.mkdir()
                }
                val fileName = file.path + File.separator + path
                // No append flag is passed; the content starts with a blank line and puts each
                // entry on a new line.
                bf = BufferedWriter(SentryFileWriter(fileName))
                bf.write("\n")
                contentLine.forEach {
                    bf.newLine()
                    bf.write(it)
                }
                // Only the device file gets the network line, and it goes directly after the last
                // entry with no newline of its own.
                if (path == FO_DEVICE) {
                    bf.write("网络状态:" + if (NetworkUtils.isAvailable()) "可用" else "不可用")
                }
                bf.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                bf?.close()
            }
        }
    }
}
