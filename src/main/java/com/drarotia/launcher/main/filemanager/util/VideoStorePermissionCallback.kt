/*
 * Adapts a utilcode permission SimpleCallback to two lambdas: a grant runs success and a denial
 * runs failure.
 */
package com.drarotia.launcher.main.filemanager.util

import com.blankj.utilcode.util.PermissionUtils.SimpleCallback

class VideoStorePermissionCallback(
    private val success: () -> Unit,
    private val failure: () -> Unit
) : SimpleCallback {
    override fun onGranted() {
        success.invoke()
    }

    override fun onDenied() {
        failure.invoke()
    }
}
