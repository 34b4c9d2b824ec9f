package com.drarotia.launcher.main.themestore.v2.mine

/**
 * 仓库
 *
 * @constructor Create empty Repository
 */
class WallpaperListRepository
