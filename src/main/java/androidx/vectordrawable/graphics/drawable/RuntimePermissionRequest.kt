package androidx.vectordrawable.graphics.drawable

import android.app.Activity

/**
 * Entry point for the Android 6+ runtime permission request that
 * PermissionExtUtils' transparent activity makes.
 */
object RuntimePermissionRequest {

    /** Asks for the permissions with request code 1. */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>) = activity.requestPermissions(permissions, 1)
}
