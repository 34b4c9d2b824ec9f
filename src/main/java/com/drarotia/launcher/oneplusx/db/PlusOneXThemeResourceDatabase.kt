/*
 * Declares the Room database holding the theme resource and Live2d widget tables and exposing one
 * DAO for each. Version 4 has to equal the last migration's end version, so that an existing
 * version 3 file can be upgraded.
 */
package com.drarotia.launcher.oneplusx.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drarotia.launcher.oneplusx.PlusOneXThemeResource
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao

@Database(
    entities = [
        PlusOneXThemeResource::class,
        Live2dWidget::class,
    ],
    version = 4, exportSchema = true
)
abstract class PlusOneXThemeResourceDatabase : RoomDatabase() {
    abstract fun themeResourceDao(): PlusOneXThemeResourceDao
    abstract fun live2dWidgetDao(): Live2dWidgetDao
}
