/*
 * Relays a permission result: a grant runs the action only while the fragment still has a binding
 * and is added, and a denial shows a toast only while the binding exists.
 */
package com.drarotia.launcher.builtin

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.visualize.R

internal class AudioPermissionCallback(
    private val fragment: BuiltinRhythmFragment,
    private val action: () -> Unit
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        if (fragment.binding != null && fragment.isAdded) action()
    }

    override fun onDenied() {
        if (fragment.binding != null) ToastUtils.showShort(R.string.rhythm_recording_permission_not_granted)
    }
}
