package com.drarotia.launcher.service.db.ex

import androidx.room.Room
import com.drarotia.launcher.App
import com.drarotia.launcher.service.db.AppDataBase

/**
 * Without a destructive fallback, a schema with no migration path throws instead of wiping
 * "sf_db".
 */
fun App.createAppDataBase(): AppDataBase =
    Room.databaseBuilder(this, AppDataBase::class.java, "sf_db")
        .build()
