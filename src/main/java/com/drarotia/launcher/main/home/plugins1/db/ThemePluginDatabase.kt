package com.drarotia.launcher.main.home.plugins1.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database, schema version 1, containing only the theme plugin table and exposing its DAO.
 */
@Database(entities = [UserThemePluginEntity::class], exportSchema = true, version = 1)
abstract class ThemePluginDatabase : RoomDatabase() {
    abstract fun themePluginDao(): ThemePluginDao
}
