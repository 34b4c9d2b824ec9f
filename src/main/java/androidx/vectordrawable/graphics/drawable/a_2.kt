package androidx.vectordrawable.graphics.drawable

import android.app.Activity

/**
 * Short-named entry point for the Android 6+ runtime permission request that
 * PermissionExtUtils' transparent activity makes.
 */
object a_2 {

    /** Asks for the permissions with request code 1. */
    @JvmStatic
    fun r(activity: Activity, permissions: Array<String>) = activity.requestPermissions(permissions, 1)
}
