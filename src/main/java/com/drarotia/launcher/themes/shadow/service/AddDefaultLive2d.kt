/*
 * Seeds the current home theme with a default Live2D setup only when that theme has no stored
 * resource yet. The theme name comes from HomeThemeService.currentTheme and is checked through the
 * main DAO. When nothing is found, one withTransaction block writes a theme resource row and then
 * a matching Live2dWidget row, both built from the same Live2dWidgetDto.
 */
package com.drarotia.launcher.themes.shadow.service

import androidx.media3.container.ServiceShortcuts
import androidx.room.withTransaction
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.oneplusx.buildPlusOneXThemeResource
import com.drarotia.launcher.oneplusx.db.PlusOneResourceDatabaseProvider
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.shadow.live2d.Live2dWidgetDto

/**
 * 添加默认的Live2D看板娘
 */
internal suspend fun addDefaultLive2d(data: Live2dWidgetDto) {
    val currentTheme = ServiceShortcuts.homeThemeName(HomeThemeService.currentTheme)
    val dao = PlusOneResourceDatabaseProvider.mainDao
    // Any existing row for this theme makes the call a no-op, whatever that row holds, so a call
    // after a successful insert returns here.
    val main = dao.value.findByThemeName(currentTheme)
    // 当前主题已有资源时不再添加
    if (main != null) return
    val db = PlusOneResourceDatabaseProvider.database.value
    // Nothing in this function catches errors, so an exception from either insert leaves the block
    // and reaches the caller.
    db.withTransaction {
        // 更新对应的资源
        val dbResource = buildPlusOneXThemeResource {
            this.themeName = currentTheme
            this.screenType = 2
            this.live2dId = data.live2dId
            this.skinJson = data.configJson
            this.landscapeWallpaperUri = data.landscapeWallpaperUrl
            this.portraitWallpaperUri = data.portraitWallpaperUrl
        }
        // 写入数据库（当前主题还没有资源）
        PlusOneXThemeResourceManager.mainDao.insertResource(dbResource)
        // 同步Live2D挂件到OneplusX
        val widget = Live2dWidget(
            live2dId = data.live2dId,
            landscapeWallpaperUrl = data.landscapeWallpaperUrl,
            portraitWallpaperUrl = data.portraitWallpaperUrl,
            configJson = data.configJson,
            totalTime = data.totalTime,
            remainTime = data.remainTime,
            cardBackgroundUrl = data.cardBackgroundUrl,
            arcBackgroundUrl = data.arcBackgroundUrl,
            voiceIconUrl = data.voiceIconUrl,
        )
        PlusOneXThemeResourceManager.live2dDao.insert(widget)
    }
}
