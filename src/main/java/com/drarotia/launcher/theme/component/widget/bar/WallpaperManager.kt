package com.drarotia.launcher.theme.component.widget.bar

import androidx.lifecycle.MutableLiveData

/**
 * 简单的壁纸管理器，用于共享壁纸bitmap
 */
object WallpaperManager {
    /**
     * Shared by the whole process. Every writer posts whether the current wallpaper is dark
     * (BaseLauncherActivity), and every observer reads that flag.
     */
    val wallpaper = MutableLiveData<Boolean>()
}
