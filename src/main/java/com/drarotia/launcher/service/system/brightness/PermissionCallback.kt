/*
 * Callback for a permission request made through PermissionUtils; a denial is ignored.
 */
package com.drarotia.launcher.service.system.brightness

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        throw NullPointerException()
    }

    override fun onDenied() {
    }
}
