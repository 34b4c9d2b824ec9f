/*
 * Wraps the utilcode storage permission check and request behind Kotlin callbacks. Both methods
 * first test whether the STORAGE group is already granted. If it is, they call back at once with
 * no prompt. Otherwise they start a request and answer from its SimpleCallback.
 */
package com.drarotia.launcher.main.filemanager.util

import android.content.Context
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils.SimpleCallback

object PermissionUtils {

    /**
     * Calls success only when storage is already granted or becomes granted. A denial shows a
     * toast, and success is then never called.
     */
    fun checkStorePermission(success: () -> Unit) {
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            success.invoke()
        } else {
            com.blankj.utilcode.util.PermissionUtils.permissionGroup(PermissionConstants.STORAGE).callback(object :
                SimpleCallback {
                override fun onGranted() {
                    success.invoke()
                }

                override fun onDenied() {
                    ToastUtils.showShort("读写权限被拒绝,操作失败！！")
                }
            }).request()
        }
    }

    /**
     * If not granted and request is false, returns without calling success; otherwise success gets
     * the user's answer.
     */
    fun requestPermission(
        context: Context,
        request: Boolean,
        success: (Boolean) -> Unit
    ) {
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            success.invoke(true)
        } else {
            if (request.not()) return
            com.blankj.utilcode.util.PermissionUtils.permissionGroup(PermissionConstants.STORAGE).callback(object :
                SimpleCallback {
                override fun onGranted() {
                    success.invoke(true)
                }

                override fun onDenied() {
                    // Unlike checkStorePermission, a denial reaches the caller as false rather
                    // than as a toast.
                    success.invoke(false)
                }
            }).request()
        }
    }
}
