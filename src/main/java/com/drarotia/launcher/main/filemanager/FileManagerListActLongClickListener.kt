/*
 * Long presses flip the shared operation-mode flag, then the activity redraws its list and its
 * operation panel to match.
 */
package com.drarotia.launcher.main.filemanager

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils

/**
 * 文件列表长按监听器
 */
class FileManagerListActLongClickListener(private val activity: FileManagerListAct) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {

        // A throttled press is still consumed by returning true, but it leaves the mode unchanged.
        if (isThrottled(500)) {
            return true
        }

        // 切换操作模式
        FileOperationUtils.operating = !FileOperationUtils.operating
        with(activity) {
            setFileSHowType()
            updateOperationPanel()
        }

        return true
    }
}
