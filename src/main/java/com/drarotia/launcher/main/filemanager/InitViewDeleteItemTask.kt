/*
 * Deletes one file chosen in operation mode. Only if the deletion succeeds does it update the
 * activity's list in place on the main thread instead of rescanning, then clear the operation
 * state.
 */
package com.drarotia.launcher.main.filemanager

import com.blankj.utilcode.util.FileUtils
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitViewDeleteItemTask(
    private val bean: FileOperationBean, private val activity: FileManagerListAct
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (FileUtils.delete(bean.fileOperationPath)) {
            withContext(Dispatchers.Main) {
                // The list entry is removed only when the bean holds one, because the file path
                // alone is never used to find it.
                bean.mBaseFile?.let {
                    activity.fileList?.remove(it)
                }
                activity.mediaAdapter?.notifyDataSetChanged()
                with(activity) {
                    fileList?.let { restoreListData(it); updateEmptyState(it) }
                }
                FileOperationUtils.reset()
            }
        }
    }
}
