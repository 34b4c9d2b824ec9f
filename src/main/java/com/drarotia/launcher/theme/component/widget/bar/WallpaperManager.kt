package com.drarotia.launcher.theme.component.widget.bar

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

/**
 * 简单的壁纸管理器，用于共享壁纸bitmap
 */
object WallpaperManager {
    /**
     * Shared by the whole process. Observers get the latest bitmap, and null means there is none.
     */
    val wallpaper = MutableLiveData<Bitmap?>()
}
