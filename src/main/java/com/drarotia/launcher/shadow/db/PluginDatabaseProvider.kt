/*
 * Process-wide holder that builds the plugin database lazily on first DAO access and caches each
 * DAO. Kotlin's default lazy is synchronized, so concurrent first calls build it only once.
 */
package com.drarotia.launcher.shadow.db

import androidx.room.Room
import com.drarotia.launcher.App

object PluginDatabaseProvider {
    private val database: PluginDatabase by lazy {
        Room.databaseBuilder(
            App.instance, PluginDatabase::class.java,
            "plugin_2.0_db"
        )
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,MIGRATION_7_8)
            .build()

    }

    @get:JvmName("pluginDaoValue")
    private val pluginDao: PluginDao by lazy {
        database.pluginDao()
    }

    @get:JvmName("pluginWallpaperDaoValue")
    private val pluginWallpaperDao: PluginWallpaperDao by lazy {
        database.pluginWallpaperDao()
    }


    fun getPluginDao(): PluginDao = pluginDao

    fun getPluginWallpaperDao(): PluginWallpaperDao = pluginWallpaperDao
}
