package com.drarotia.launcher.service.wallpaper.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The "wallpaper_db" database: the user's static wallpapers (wallpaper_mine) and video
 * wallpapers (wallpaper_video).
 */
@Database(entities = [WallpaperMineEntity::class, WallpaperVideoEntity::class], version = 1)
abstract class WallpaperDatabase : RoomDatabase() {

    abstract fun wallpaperDao(): WallpaperDao

    abstract fun videoDao(): WallpaperVideoDao
}
