/*
 * Room entity for the wallpaper_video table, keyed by id, with every field immutable. Unlike
 * wallpaper_mine, it has no blur URL or display mode, and isScreenLand defaults to 1 (true).
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "wallpaper_video")
data class WallpaperVideoEntity(
    @PrimaryKey val id: String,
    val url: String,
    val darMode: Boolean,
    /**
     * 是否横屏屏幕拍摄的视频
     */
    @ColumnInfo(name = "isScreenLand", defaultValue = "1") val isScreenLand: Boolean
)
