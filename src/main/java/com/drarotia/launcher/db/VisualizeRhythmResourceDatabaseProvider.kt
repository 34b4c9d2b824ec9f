/*
 * Lazily builds one process-wide Room database stored in the file rhythm_resource_db, registers
 * the 1-to-2 migration, and caches its DAO.
 */
package com.drarotia.launcher.db

import androidx.room.Room
import com.drarotia.launcher.App

object VisualizeRhythmResourceDatabaseProvider {

    val database: RhythmResourceDatabase by lazy {
        Room.databaseBuilder(
            App.getInstance(), RhythmResourceDatabase::class.java, "rhythm_resource_db"
        ).addMigrations(LocalRhythmMigration).build()
    }

    val mainDao: VisualizeRhythmResourceDao by lazy { database.dao() }
}
