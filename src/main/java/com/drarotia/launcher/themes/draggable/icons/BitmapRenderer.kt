/*
 * Exposes one flag, computed once: whether the device runs Android P or later.
 */
package com.drarotia.launcher.themes.draggable.icons

import android.os.Build

interface BitmapRenderer {

    companion object {
        val isAtLeastAndroidP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }
}
