/*
 * Supplies a PermissionUtils callback whose denied case does nothing.
 */
package com.drarotia.launcher.service.floatball

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        throw NullPointerException()
    }

    override fun onDenied() {}
}
