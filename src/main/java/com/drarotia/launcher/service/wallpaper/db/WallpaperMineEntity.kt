/*
 * Room entity for the wallpaper_mine table, with one row per id. The defaultValue settings give
 * SQL column defaults: an empty string for urlBlur, 1 (true) for isScreenLand and 0 for
 * displayMode. darMode and displayMode can change after construction.
 */
package com.drarotia.launcher.service.wallpaper.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "wallpaper_mine")
data class WallpaperMineEntity(
    @PrimaryKey val id: String,
    val url: String,
    @ColumnInfo(name = "urlBlur", defaultValue = "") val urlBlur: String,
    var darMode: Boolean,
    /**
     * 是否横屏屏幕
     */
    @ColumnInfo(name = "isScreenLand", defaultValue = "1") val isScreenLand: Boolean,
    @ColumnInfo(defaultValue = "0") var displayMode: Int = 0
)
