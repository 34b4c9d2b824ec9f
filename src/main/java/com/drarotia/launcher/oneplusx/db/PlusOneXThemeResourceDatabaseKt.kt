/*
 * Defines the schema steps the provider registers. Step 1→2 adds three text columns to
 * Live2dWidget. Step 2→3 rebuilds the PlusOneXThemeResource table as theme_resource with a
 * composite key, and step 3→4 adds two hash columns to that renamed table. Later steps depend on
 * earlier ones: 3→4 alters theme_resource, which exists only after 2→3 has run.
 */
@file:JvmName("PlusOneXThemeResourceDatabaseKt")

package com.drarotia.launcher.oneplusx.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 新增：Live2dWidget 的卡片背景、弧形背景和语音图标地址字段
 */
val PlusOneXThemeResource_MIGRATION_1_2 = object : Migration(1, 2) {
    // SQLite cannot add a NOT NULL column without a default, so existing rows receive '' in each
    // new column.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 向 Live2dWidget 表添加新字段，且必须指定默认值
        // SQLite 默认不允许添加带 nil 值的非 Null 字段，所以 NOT NULL 必须带 DEFAULT
        database.execSQL("ALTER TABLE Live2dWidget ADD COLUMN card_background_url TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE Live2dWidget ADD COLUMN arc_background_url TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE Live2dWidget ADD COLUMN voice_icon_url TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * 主键包括：themeName，landscape_id，portrait_id
 */
val PlusOneXThemeResource_MIGRATION_2_3 = object : Migration(2, 3) {
    // SQLite cannot change a primary key in place, so the data is copied into a new table that
    // then replaces the old one. IFNULL maps nulls to '' or 0. As a result, two old rows that end
    // up with the same themeName, landscape_id and portrait_id break the new key, and the
    // migration throws.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 创建新的临时表
        // 注意：这里会创建一个新表，它的字段结构及主键和最终表一致
        database.execSQL(
            """
            CREATE TABLE theme_resource_new (
                themeName TEXT NOT NULL DEFAULT '',
                screen_type INTEGER NOT NULL DEFAULT 0,
                landscape_wallpaper_url TEXT NOT NULL DEFAULT '',
                portrait_wallpaper_url TEXT NOT NULL DEFAULT '',
                skin_json TEXT NOT NULL DEFAULT '',
                is_using INTEGER NOT NULL DEFAULT 0,
                landscape_id INTEGER NOT NULL DEFAULT 0,
                portrait_id INTEGER NOT NULL DEFAULT 0,
                enable_audio INTEGER NOT NULL DEFAULT 0,
                previous_live2d_id TEXT NOT NULL DEFAULT '',
                live2d_id TEXT NOT NULL DEFAULT '',
                PRIMARY KEY(themeName, landscape_id, portrait_id)
            )
        """.trimIndent()
        )

        // 2. 将旧表数据迁移到新表
        // 2.1 字段名保持一致，可以直接映射
        // null 值转为对应类型的默认值（'' 或 0）
        database.execSQL(
            """
        INSERT INTO theme_resource_new (
            themeName,
            screen_type,
            landscape_wallpaper_url,
            portrait_wallpaper_url,
            skin_json,
            is_using,
            landscape_id,
            portrait_id,
            enable_audio,
            previous_live2d_id,
            live2d_id
        )
        SELECT
            IFNULL(themeName, ''),
            IFNULL(screen_type, 0),
            IFNULL(landscape_wallpaper_url, ''),
            IFNULL(portrait_wallpaper_url, ''),
            IFNULL(skin_json, ''),
            IFNULL(is_using, 0),
            IFNULL(landscape_id, 0),
            IFNULL(portrait_id, 0),
            IFNULL(enable_audio, 0),
            IFNULL(previous_live2d_id, ''),
            IFNULL(live2d_id, '')
        FROM PlusOneXThemeResource
    """.trimIndent()
        )

        // 3. 删除旧表
        database.execSQL("DROP TABLE PlusOneXThemeResource")

        // 4、新表重命名
        database.execSQL("ALTER TABLE theme_resource_new RENAME TO theme_resource")
    }
}

/**
 * 变更：新增壁纸下载地址的hash
 */
val PlusOneXThemeResource_MIGRATION_3_4 = object : Migration(3, 4) {
    // Both columns default to '', so rows upgraded here carry an empty hash until one is written.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE theme_resource ADD COLUMN landscape_wallpaper_url_hash TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE theme_resource ADD COLUMN portrait_wallpaper_url_hash TEXT NOT NULL DEFAULT ''")
    }
}
