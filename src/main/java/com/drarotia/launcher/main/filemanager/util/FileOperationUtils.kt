/*
 * Shared process-wide state for file operations: a list of pending entries, a busy flag and a
 * counter. reset clears all three and then posts EventShowFileOperationLy over EventBus.
 */
package com.drarotia.launcher.main.filemanager.util

import com.drarotia.launcher.base.EventShowFileOperationLy
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import org.greenrobot.eventbus.EventBus

object FileOperationUtils {

    val pendingFiles = ArrayList<FileOperationBean>()

    var operating = false

    var operationCount = 0

    fun reset() {
        operating = false
        pendingFiles.clear()
        operationCount = 0
        EventBus.getDefault().post(EventShowFileOperationLy())
    }
}
