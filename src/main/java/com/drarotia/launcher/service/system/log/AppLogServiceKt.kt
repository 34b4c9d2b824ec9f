package com.drarotia.launcher.service.system.log

// ============ 便捷函数 ============

/** 自定义日志 **/
fun String.logWithType(type: String) =
    AppLogService.get().logger.log(type, this)

/** 视频行为日志 **/
fun String.logVideo() =
    AppLogService.get().logger.log("type_video", this)

/** 壁纸-我的行为日志 **/
fun String.logWallpaperMine() =
    AppLogService.get().logger.log("type_wallpaper_mine", this)
