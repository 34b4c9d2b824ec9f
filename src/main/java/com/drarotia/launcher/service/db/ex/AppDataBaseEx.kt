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

@Volatile
private var sharedAppDataBase: AppDataBase? = null

/**
 * The app's one "sf_db" database, built on first use and shared by every service after that.
 */
fun App.appDataBase(): AppDataBase =
    sharedAppDataBase ?: synchronized(AppDataBase::class.java) {
        sharedAppDataBase ?: createAppDataBase().also { sharedAppDataBase = it }
    }

@JvmName("appDataBaseOf")
fun appDataBase(app: App): AppDataBase = app.appDataBase()

fun App.database(): AppDataBase = appDataBase()
