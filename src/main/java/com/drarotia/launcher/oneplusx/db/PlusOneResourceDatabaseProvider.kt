/*
 * Lazily builds one Room database for theme resources and Live2d widgets and hands out its two
 * DAOs. The first read of either DAO forces the database to be built, and each version gap is
 * bridged by running the registered migrations in order.
 */
package com.drarotia.launcher.oneplusx.db

import androidx.room.Room
import com.drarotia.launcher.App
import com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao

object PlusOneResourceDatabaseProvider {

    /**
     * Built on first read, so App.getInstance() must already return the application by then.
     * Opening a version 1, 2 or 3 file chains the listed steps up to version 4.
     */
    val database: Lazy<PlusOneXThemeResourceDatabase> = lazy {
        Room.databaseBuilder(
            App.getInstance(),
            PlusOneXThemeResourceDatabase::class.java,
            "plus_one_x_theme_resource_db"
        )
            .addMigrations(
                PlusOneXThemeResource_MIGRATION_1_2,
                PlusOneXThemeResource_MIGRATION_2_3,
                PlusOneXThemeResource_MIGRATION_3_4
            )
            .build()
    }

    val mainDao: Lazy<PlusOneXThemeResourceDao> = lazy {
        database.value.themeResourceDao()
    }

    val live2dDao: Lazy<Live2dWidgetDao> = lazy {
        database.value.live2dWidgetDao()
    }
}
