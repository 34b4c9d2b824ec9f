/*
 * Defines the Room row for table info_news, keyed by id so a REPLACE insert overwrites a repeated
 * id. The nullable lightApp and wallpaper fields are stored as JSON text through their Gson
 * converters, a null one being written as an empty string; isPlayEnd is the only mutable field.
 */
package com.drarotia.launcher.service.plugin.builtin.info.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.sf.base.InfoNewsOuterClass.InfoNewsLightApp
import com.sf.base.InfoNewsOuterClass.InfoNewsWallpaper
import com.drarotia.launcher.service.plugin.builtin.info.db.LightAppConverter
import com.drarotia.launcher.service.plugin.builtin.info.db.WallpaperConverter

@Keep
@Entity(tableName = "info_news")
data class InfoNewsBean(
    @PrimaryKey val id: String,
    val title: String,
    val cover: String,
    val content: String,
    val toType: String,
    val packageName: String,
    @TypeConverters(LightAppConverter::class) val lightApp: InfoNewsLightApp?,
    @TypeConverters(WallpaperConverter::class) val wallpaper: InfoNewsWallpaper?,
    val audio: String,
    val seconds: Int,
    val releaseTime: Long,
    val type: Int,
    var isPlayEnd: Int
)
