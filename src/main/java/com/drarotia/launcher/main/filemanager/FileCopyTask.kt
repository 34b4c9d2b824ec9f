/*
 * Copies or moves one BaseFile into a destination folder, then posts a UI update to the main
 * scope. The update points the file at its new location, clears its pinned and checked flags,
 * appends it to the activity's list, and refreshes the adapter, loading view and empty state. The
 * destination is read from a shared reference, so its element at call time is used. When
 * isShowToast is set, the file-operation state is reset and failures are shown to the user.
 * copyResultOrLog applies the same update for an already known copy result, with no scope switch.
 */
package com.drarotia.launcher.main.filemanager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.filemanager.file.BaseFile
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun FileManagerListAct.copyFileTask(
    fileOperationPath: String,
    destPath: Ref.ObjectRef<String>,
    file: BaseFile,
    isShowToast: Boolean
) {
    // The target is destPath.element plus "/" plus the file name, so "/sdcard/Docs" and "a.txt"
    // give "/sdcard/Docs/a.txt"; the result is false on failure.
    val copy =
        FileUtils.copy(fileOperationPath, destPath.element + "/" + file.name)
    if (isShowToast) {
        // The reset happens whatever the copy result was, and before the UI update is posted.
        FileOperationUtils.reset()
    }
    // List, adapter and view changes are posted to the main scope rather than done on the
    // coroutine that ran the copy.
    CommonScope.mainScope().launch {
        if (copy) {
            // The same BaseFile instance is reused, so its path is rewritten before it is added to
            // the list.
            file.path = destPath.element + "/" + file.name
            file.pinned = false
            file.checked = false
            fileList?.add(file)
            mediaAdapter?.notifyDataSetChanged()
            binding.loadingView.gone()
            fileList?.let { updateEmptyState(it) }
        } else {
            // With isShowToast false, a failed copy hides nothing and shows nothing, so the
            // loading view stays as it was.
            if (isShowToast) {
                binding.loadingView.gone()
                ToastUtils.showLong(getString(R.string.copy_failed))
            }
        }
    }
}

internal suspend fun FileManagerListAct.moveFileTask(
    fileOperationPath: String,
    destPath: Ref.ObjectRef<String>,
    file: BaseFile,
    isShowToast: Boolean
) {
    // The target path is built the same way as for the copy; a false result means the move did not
    // succeed.
    val move =
        FileUtils.move(fileOperationPath, destPath.element + "/" + file.name)
    if (isShowToast) {
        FileOperationUtils.reset()
    }
    CommonScope.mainScope().launch {
        if (move) {
            file.path = destPath.element + "/" + file.name
            file.pinned = false
            file.checked = false
            fileList?.add(file)
            mediaAdapter?.notifyDataSetChanged()
            binding.loadingView.gone()
            fileList?.let { updateEmptyState(it) }
        } else {
            if (isShowToast) {
                binding.loadingView.gone()
                ToastUtils.showLong(getString(R.string.cut_failed))
            }
        }
    }
}

/**
 * This touches views and the list directly, with no main-scope launch, so it must be called where
 * view access is allowed.
 */
internal suspend fun FileManagerListAct.copyResultOrLog(
    copy: Boolean,
    file: BaseFile,
    destPath: Ref.ObjectRef<String>,
    isShowToast: Boolean
) {
    if (copy) {
        file.path = destPath.element + "/" + file.name
        file.pinned = false
        file.checked = false
        fileList?.add(file)
        mediaAdapter?.notifyDataSetChanged()
        binding.loadingView.gone()
        fileList?.let { updateEmptyState(it) }
    } else {
        // The debug log is written on every failure, even when isShowToast is false.
        LogUtils.d("复制失败")
        if (isShowToast) {
            binding.loadingView.gone()
            ToastUtils.showLong(getString(R.string.copy_failed))
        }
    }
}
