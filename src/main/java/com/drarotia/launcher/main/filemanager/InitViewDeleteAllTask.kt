/*
 * Deletes listed entries of kind 1, 2 or 3 on the caller's dispatcher and switches to the main
 * thread to rescan; runCatching quietly stops the whole pass at the first exception.
 */
package com.drarotia.launcher.main.filemanager

import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除列表中类型为 1、2、3 的文件，每处理一项后重新扫描
 */
internal class InitViewDeleteAllTask(private val activity: FileManagerListAct) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            with(activity) {
                if (!fileList.isNullOrEmpty()) {
                    fileList!!.forEach {
                        if (it.kind == 1 || it.kind == 2 || it.kind == 3) {
                            FileUtils.delete(it.path)
                        }

                        // This sits inside the loop, so every entry, deleted or skipped, triggers
                        // its own scan: five entries mean five scans.
                        withContext(Dispatchers.Main) {
                            startScan()
                        }
                    }
                }
            }
        }
    }
}
