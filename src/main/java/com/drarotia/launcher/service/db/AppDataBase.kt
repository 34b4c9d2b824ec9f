/*
 * Declares the Room database schema: five entity tables, the converters used for their
 * non-primitive fields, and a version-4 schema. Its automatic migrations step an installed
 * database from version 1 to 2, 2 to 3, and 3 to 4. Room generates the implementation and the
 * bodies of the DAO accessors, and callers reach each table only through the matching DAO method.
 */
package com.drarotia.launcher.service.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.main.rubbish.utils.cache.db.RubbishFileConfigDao
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.db.AppCustomDao
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.history.app.db.AppHistoryDao
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean
import com.drarotia.launcher.service.history.light.db.LightAppHistoryDao
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao
import com.drarotia.launcher.service.plugin.builtin.info.db.LightAppConverter
import com.drarotia.launcher.service.plugin.builtin.info.db.WallpaperConverter

/**
 * Room applies these converters to every entity and DAO in this database, so fields of the types
 * they handle can be stored in columns.
 */
@TypeConverters(LightAppConverter::class, WallpaperConverter::class)
@Database(
    entities = [
        RubbishFileConfigCache::class,
        AppHistoryBean::class,
        LightAppHistoryBean::class,
        AppCustomBean::class,
        InfoNewsBean::class,
    ],
    version = 4,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3, spec = AppDataBase.AutoMigration2_3::class),
        AutoMigration(from = 3, to = 4),
    ]
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun rubbishFileConfigDao(): RubbishFileConfigDao

    abstract fun appHistoryDao(): AppHistoryDao

    abstract fun appCustomDao(): AppCustomDao

    abstract fun lightAppHistoryDao(): LightAppHistoryDao

    abstract fun infoNewsDao(): InfoNewsDao

    /**
     * Room needs this spec for the 2→3 step because it cannot infer a dropped column on its own.
     * The spec tells the generated migration to remove the index column from app_custom and to
     * keep the other columns' data.
     */
    @DeleteColumn.Entries(DeleteColumn(tableName = "app_custom", columnName = "index"))
    class AutoMigration2_3 : AutoMigrationSpec
}
