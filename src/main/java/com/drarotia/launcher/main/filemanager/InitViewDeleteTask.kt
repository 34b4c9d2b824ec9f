/*
 * Deletes every listed entry regardless of kind, then switches to the main thread for a single
 * rescan; a null or empty list skips both, and runCatching drops any exception.
 */
package com.drarotia.launcher.main.filemanager

import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除列表中的全部文件后重新扫描
 */
internal class InitViewDeleteTask(private val activity: FileManagerListAct) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            with(activity) {
                if (!fileList.isNullOrEmpty()) {
                    fileList!!.forEach {
                        // The delete result is ignored, so failed deletions still lead to the
                        // rescan.
                        FileUtils.delete(it.path)
                    }
                    withContext(Dispatchers.Main) {
                        startScan()
                    }
                }
            }
        }
    }
}
