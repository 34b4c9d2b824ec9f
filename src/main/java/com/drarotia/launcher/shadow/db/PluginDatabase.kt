/*
 * Room database over the PluginBean and PluginWallpaper tables at schema version 8, exposing one
 * DAO per table.
 */
package com.drarotia.launcher.shadow.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drarotia.launcher.shadow.bean.PluginBean
import com.drarotia.launcher.shadow.bean.PluginWallpaper

@Database(entities = [PluginBean::class, PluginWallpaper::class], version = 8)
abstract class PluginDatabase : RoomDatabase() {
    abstract fun pluginDao(): PluginDao
    abstract fun pluginWallpaperDao(): PluginWallpaperDao
}
