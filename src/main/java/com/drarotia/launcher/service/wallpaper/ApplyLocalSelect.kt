package com.drarotia.launcher.service.wallpaper

private fun WallpaperService.applyLocalSelect(
    generation: Long,
    current: WallpaperService.WallpaperCurrent,
    callback: ((Boolean) -> Unit)?
) {
    // A result from an older generation is ignored, and the callback is not invoked.
    if (generation != loadSequence.get()) return
    currentWallpaper.value = current
    callback?.invoke(true)
}
