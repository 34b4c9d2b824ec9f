package com.drarotia.launcher.service.wallpaper

internal suspend fun WallpaperService.applyLocalSelect(
    generation: Long,
    current: WallpaperService.WallpaperCurrent,
    result: ((Boolean) -> Unit)?
) {
    // A result from an older generation is ignored, and the callback is not invoked.
    // A newer load has started since, so drop this one; result is never called.
    if (generation != loadSequence.get()) {
        return
    }

    currentWallpaper.value = current

    result?.invoke(true)
}
