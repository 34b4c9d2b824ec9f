/*
 * Room database at schema version 2 that holds only RhythmResource rows, reached through a single
 * DAO.
 */
package com.drarotia.launcher.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drarotia.launcher.shadow.visualize.RhythmResource

@Database(
    entities = [RhythmResource::class],
    version = 2,
)
abstract class RhythmResourceDatabase : RoomDatabase() {

    abstract fun dao(): VisualizeRhythmResourceDao
}
