package com.drarotia.launcher.main.home.plugins1.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored theme plugin row, keyed by its position, with its data held as raw bytes.
 */
@Keep
@Entity(tableName = "user_theme_plugin")
data class UserThemePluginEntity(
    @PrimaryKey val position: Int,
    val dataBytes: ByteArray
)
