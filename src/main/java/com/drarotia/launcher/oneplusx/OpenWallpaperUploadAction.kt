package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.App
import com.drarotia.launcher.router.navigationV2

/**
 * 打开上传壁纸的界面
 */
private val OpenWallpaperUploadAction: () -> Unit = {
    navigationV2(App.getInstance(), "drarotia://launcher/wallpaper/upload")
}
