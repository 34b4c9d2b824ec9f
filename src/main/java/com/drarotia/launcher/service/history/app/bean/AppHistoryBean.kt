/*
 * Room row for table app_history, keyed by package name and holding one update time as a Long.
 */
package com.drarotia.launcher.service.history.app.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "app_history")
data class AppHistoryBean(
    @PrimaryKey val pkgName: String,
    val updateTime: Long
)
