/*
 * Builds the wallpaper service's data access objects: the video DAO comes from a Room database
 * named "wallpaper_db" on the app instance, and the general DAO comes from
 * WallpaperDaoInitializer.
 */
package com.drarotia.launcher.service.wallpaper

import androidx.room.Room
import com.drarotia.launcher.App
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase
import com.drarotia.launcher.service.wallpaper.db.WallpaperDao
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoDao

internal fun WallpaperService.createWallpaperVideoDao(): WallpaperVideoDao {
    // Each call builds a new database object, and nothing here caches it.
    return Room
        .databaseBuilder(App.instance, WallpaperDatabase::class.java, "wallpaper_db")
        .build()
        .videoDao()
}

internal fun createWallpaperDao(service: WallpaperService): WallpaperDao = WallpaperDaoInitializer(service)()
