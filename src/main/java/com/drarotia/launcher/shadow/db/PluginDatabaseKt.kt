/*
 * Step-by-step Room migrations that carry the plugin database from schema 1 up to 8. Room chains
 * them in order, so an install at version 3 runs 3→4 and then each later step through 7→8. Each
 * added NOT NULL column gets DEFAULT 0 so that existing rows stay valid, while nullable TEXT
 * columns need no default.
 */
@file:JvmName("PluginDatabaseKt")

package com.drarotia.launcher.shadow.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only allows adding a NOT NULL column when a non-null default is supplied.
        database.execSQL("ALTER TABLE PluginBean ADD COLUMN applyTimeStamp INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PluginBean ADD COLUMN updateTimeStamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE PluginBean ADD COLUMN themeId INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and nullability must match what Room expects for PluginWallpaper at
        // version 4, or Room's schema check fails after migrating. The local path columns arrive
        // later, in steps 4→5 and 5→6.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS PluginWallpaper (
                id TEXT NOT NULL PRIMARY KEY,
                url TEXT NOT NULL,
                url_blur TEXT,
                url_thumb TEXT,
                is_dynamic INTEGER NOT NULL,
                is_dark INTEGER NOT NULL,
                expand_method INTEGER NOT NULL,
                apply_time INTEGER NOT NULL,
                applying INTEGER NOT NULL,
                is_landscape INTEGER NOT NULL
            )
        """
        )
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PluginWallpaper ADD COLUMN local_path TEXT")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PluginWallpaper ADD COLUMN thumb_local_path TEXT")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PluginBean ADD COLUMN disableSetWallpaper INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PluginBean ADD COLUMN enableRadio INTEGER NOT NULL DEFAULT 0")
    }
}
