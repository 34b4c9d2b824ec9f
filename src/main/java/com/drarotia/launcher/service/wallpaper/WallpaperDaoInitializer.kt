/*
 * Function object that builds the Room database "wallpaper_db" on the application context and
 * returns its wallpaper DAO.
 */
package com.drarotia.launcher.service.wallpaper

import androidx.room.Room
import com.drarotia.launcher.App
import com.drarotia.launcher.service.wallpaper.db.WallpaperDao
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase

internal class WallpaperDaoInitializer(private val service: WallpaperService) : () -> WallpaperDao {
    override fun invoke(): WallpaperDao {
        // Each invoke builds a new database instance.
        return Room.databaseBuilder(
            App.instance,
            WallpaperDatabase::class.java, "wallpaper_db"
        ).build().wallpaperDao()
    }
}
